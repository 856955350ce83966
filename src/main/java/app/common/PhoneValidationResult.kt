/*
 * Holds a validity flag and formatted phone number, defaulting to invalid and empty.
 */
package app.common

data class PhoneValidationResult(val isValid: Boolean = false,
                                 val formattedNumber: String = "")
