/*
 * Value object describing the header state: sign-in status details, a scan code result, user
 * details, a title, a confetti flag and a sign-in step. equals and hashCode compare all six
 * fields. The constructor follows the default-argument pattern, and the no-argument constructor
 * applies every default.
 */
package app.viewmodel;

import app.common.SignInStep;
import app.model.SignInStatusDetails;
import app.model.UserDetailsContainer;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderData {

  public final SignInStatusDetails signInStatusDetails;
  public final ScanCodeResult scanCodeResult;
  public final UserDetailsContainer userDetailsContainer;
  public final String title;
  public final boolean playKonfetti;
  public final SignInStep status;

  // Each set bit in mask replaces the matching argument with its default value
  public HeaderData(SignInStatusDetails signInStatusDetails, ScanCodeResult scanCodeResult, UserDetailsContainer userDetailsContainer, SignInStep status, int mask) {
    // The title is not a parameter: it becomes an empty string when bit 8 is set and stays null
    // otherwise.
    String title = null;
    if ((mask & 1) != 0) {
      signInStatusDetails = null;
    }
    if ((mask & 2) != 0) {
      scanCodeResult = null;
    }
    if ((mask & 4) != 0) {
      userDetailsContainer = null;
    }
    if ((mask & 8) != 0) {
      title = "";
    }
    // Bit 0x10 is never tested, and playKonfetti is always set to false.
    if ((mask & 0x20) != 0) {
      status = SignInStep.NONE;
    }

    this.signInStatusDetails = signInStatusDetails;
    this.scanCodeResult = scanCodeResult;
    this.userDetailsContainer = userDetailsContainer;
    this.title = title;
    this.playKonfetti = false;
    this.status = status;
  }



  @Override
  public final int hashCode() {
    // Combines the fields with a multiplier of 31, counting each null reference as 0.
    int result = (this.signInStatusDetails == null ? 0 : this.signInStatusDetails.hashCode()) * 31;
    result = (result + (this.scanCodeResult == null ? 0 : this.scanCodeResult.hashCode())) * 31;
    result = (result + (this.userDetailsContainer == null ? 0 : this.userDetailsContainer.hashCode())) * 31;
    // This line reads title directly, so it expects a non-null title, as it is when bit 8 was set.
    result = (this.title.hashCode() + result) * 31;
    result = (result + (this.playKonfetti ? 1 : 0)) * 31;
    return this.status.hashCode() + result;
  }

  @Override
  public final String toString() {
    return "HeaderData(signInStatusDetails=" + this.signInStatusDetails + ", scanCodeResult=" + this.scanCodeResult + ", userDetailsContainer=" + this.userDetailsContainer + ", title=" + this.title + ", playKonfetti=" + this.playKonfetti + ", status=" + this.status + ')';
  }

  public HeaderData() {
    // 63 sets every bit from 1 to 0x20. The result is three null references, an empty title and
    // status NONE.
    this(null, null, null, null, 63);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof HeaderData)) {
      return false;
    } else {
      HeaderData headerData = (HeaderData)other;
      if (!Intrinsics.areEqual(this.signInStatusDetails, headerData.signInStatusDetails)) {
        return false;
      } else if (!Intrinsics.areEqual(this.scanCodeResult, headerData.scanCodeResult)) {
        return false;
      } else if (!Intrinsics.areEqual(this.userDetailsContainer, headerData.userDetailsContainer)) {
        return false;
      } else if (!Intrinsics.areEqual(this.title, headerData.title)) {
        return false;
      } else if (this.playKonfetti != headerData.playKonfetti) {
        return false;
      } else {
        // SignInStep values are compared by identity, as is usual for enum constants.
        return this.status == headerData.status;
      }
    }
  }
}
