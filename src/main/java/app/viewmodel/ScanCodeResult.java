/*
 * Mutable pair of a server status and a wheel state. equals and hashCode compare both fields.
 */
package app.viewmodel;

import app.common.ServerStatus;
import app.model.WheelState;
import kotlin.jvm.internal.Intrinsics;

public final class ScanCodeResult {

public ServerStatus status;

/**
 * Always null after construction, whichever mask is passed.
 */
public WheelState wheelState;

// Bit 1 of mask replaces status with its default value
public ScanCodeResult(ServerStatus status, int mask) {
  if ((mask & 1) != 0) {
    status = ServerStatus.SERVER_SUCCESS;
  }
  this.status = status;
  this.wheelState = null;
}

@Override
public final String toString() {
  return "ScanCodeResult(status=" + this.status + ", wheelState=" + this.wheelState + ')';
}

public ScanCodeResult() {
  // Mask 3 sets bit 1, so status becomes SERVER_SUCCESS.
  this(null, 3);
}

public final void setStatus(ServerStatus status) {
  this.status = status;
}

@Override
public final boolean equals(Object other) {
  if (this == other) {
    return true;
  } else if (!(other instanceof ScanCodeResult)) {
    return false;
  } else {
    ScanCodeResult scanCodeResult = (ScanCodeResult)other;
    // ServerStatus values are compared by identity, as enum constants.
    if (this.status != scanCodeResult.status) {
      return false;
    } else {
      return Intrinsics.areEqual(this.wheelState, scanCodeResult.wheelState);
    }
  }
}

@Override
public final int hashCode() {
  // status must be non-null here, or hashCode throws.
  int result = this.status.hashCode() * 31;
  WheelState wheelState = this.wheelState;
  return result + (wheelState == null ? 0 : wheelState.hashCode());
}

}
