/*
 * Koin factory for ScanQrCodeViewModel. Each invocation returns a new view model built from the
 * Android application plus five scope lookups. The parameters holder is only null-checked and is
 * never read.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import org.koin.android.ext.koin.ModuleExtKt;
import app.common.AppContextHolder;
import app.data.repository.CampaignRepository;
import app.validator.QrCodeValidator;
import app.viewmodel.ScanQrCodeViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Random;

/**
 * Builds ScanQrCodeViewModel, which has six dependencies. Every one must be resolvable when the
 * view model is requested.
 */
public final class ScanQrCodeViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one instance serves every registration.
     */
    public static final ScanQrCodeViewModelDefinition INSTANCE = new ScanQrCodeViewModelDefinition();

    public ScanQrCodeViewModelDefinition() {
        super(2);
    }

    /**
     * Constructor order is application, CampaignRepository, QrCodeValidator, Random,
     * AppContextHolder, FirebaseAuth. androidApplication needs an Android context given when Koin
     * was started, or it throws. The other lookups use each type's unqualified binding and run
     * left to right, so the first missing one stops the build.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Context comes through ScopeExt.androidContext and not through scope.get. Random is the
        // single instance from CoreDefinitions, so every view model shares one generator.
        return new ScanQrCodeViewModel(ModuleExtKt.androidApplication(scope), (CampaignRepository) scope.get(Reflection.getOrCreateKotlinClass(CampaignRepository.class), null, null), (QrCodeValidator) scope.get(Reflection.getOrCreateKotlinClass(QrCodeValidator.class), null, null), (Random) scope.get(Reflection.getOrCreateKotlinClass(Random.class), null, null), (AppContextHolder) scope.get(Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, null), (FirebaseAuth) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null));
    }
}
