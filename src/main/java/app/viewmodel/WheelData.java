/*
 * Immutable result of ScanQrCodeViewModel.buildWheelData. It holds a winner flag, the index of the
 * slice the wheel stops on, and the slice list. equals and hashCode compare all three fields.
 */
package app.viewmodel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import wheel.WheelSlice;
import kotlin.collections.CollectionsKt;

public final class WheelData {
  public final boolean isWinner;
  public final int indexToStop;
  public final List<WheelSlice> wheelData;

  // Only reached with every default applied, so the arguments are not read
  public WheelData(boolean isWinner, int indexToStop, List wheelData, int mask, DefaultConstructorMarker marker) {
    this.isWinner = false;
    this.indexToStop = 0;
    this.wheelData = CollectionsKt.emptyList();
  }

  @Override
  public final String toString() {
    return "WheelData(isWinner=" + this.isWinner + ", indexToStop=" + this.indexToStop + ", wheelData=" + this.wheelData + ')';
  }

  public WheelData() {
    // Mask 7 covers all three parameters, giving false, 0 and an empty list.
    this(false, 0, null, 7, null);
  }

  public WheelData(boolean isWinner, int indexToStop, List<? extends WheelSlice> wheelData) {
    this.isWinner = isWinner;
    this.indexToStop = indexToStop;
    // The caller's list is stored without a copy, so later changes to it show up here.
    this.wheelData = (List<WheelSlice>) wheelData;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WheelData)) return false;
    WheelData wheelData = (WheelData) o;
    if (this.isWinner != wheelData.isWinner) return false;
    if (this.indexToStop != wheelData.indexToStop) return false;
    if (!Intrinsics.areEqual(this.wheelData, wheelData.wheelData)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.isWinner ? 1 : 0;
    result = result * 31 + this.indexToStop;
    // Expects wheelData to be non-null, or hashCode throws.
    result = result * 31 + this.wheelData.hashCode();
    return result;
  }
}
