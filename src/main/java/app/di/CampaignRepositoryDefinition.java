/*
 * Assembles CampaignRepositoryImpl for the CampaignRepository lookups, such as the one
 * CampaignViewModelDefinition makes. Each dependency is resolved by type with no qualifier and
 * cast to the constructor's parameter type.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.data.repository.CampaignRepositoryImpl;
import app.data.api.ApiHelper;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single for CampaignRepository. It resolves FirebaseFirestore, ApiHelper and FirebaseAuth, which
 * are spread across the core module, appModule and the core module again.
 */
public final class CampaignRepositoryDefinition extends Lambda implements Function2 {
    public static final CampaignRepositoryDefinition INSTANCE = new CampaignRepositoryDefinition();

    public CampaignRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Arguments resolve left to right: Firestore, then ApiHelper, then FirebaseAuth. ApiHelper
        // in turn needs RemoteRepository, so a failure there stops this build too.
        return new CampaignRepositoryImpl((FirebaseFirestore) scope.get(Reflection.getOrCreateKotlinClass(FirebaseFirestore.class), null, null), (ApiHelper) scope.get(Reflection.getOrCreateKotlinClass(ApiHelper.class), null, null), (FirebaseAuth) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null));
    }
}
