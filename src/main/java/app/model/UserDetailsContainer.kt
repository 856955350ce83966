/*
 * Pairs a user's details with selectable city and mobile operator lists, resolving the stored ids
 * to list indexes and display names. The name getters also write the resolved id back into both
 * userDetailsData and the matching selected-id field.
 */
package app.model

import java.util.Date

data class UserDetailsContainer(var userDetailsData: UserDetails) {
    var cityList: List<City> = listOf()
    var mobileOperatorList: List<MobileOperator> = listOf()
    var selectedCityId: String = userDetailsData.city
    var selectedMobileOperatorId: String = userDetailsData.mobileOperatorId
    var selectedBirthdate: Date = userDetailsData.birthDate

    /**
     * Gives -1 when no city matches the selected id; unlike the name getter, it does not fall back
     * to the first entry.
     */
    fun getSelectedCityIndex(): Int {
        return cityList.indexOfFirst { it.uuid == selectedCityId }
    }

    fun getSelectedCityName(): String {
        // A missing id falls back to the first city, whose uuid is then stored; an empty list
        // stores an empty string and returns an empty name.
        val selectedCity = cityList.find { it.uuid == selectedCityId } ?: cityList.firstOrNull()
        userDetailsData.city = selectedCity?.uuid ?: ""
        selectedCityId = userDetailsData.city
        return selectedCity?.name ?: ""
    }

    /**
     * Uses the same first-entry fallback, but writes nothing back.
     */
    fun getSelectedMobileOperator(): MobileOperator? {
        return mobileOperatorList.find { it.uuid == selectedMobileOperatorId } ?: mobileOperatorList.firstOrNull()
    }

    fun getSelectedMobileOperatorIndex(): Int {
        return mobileOperatorList.indexOfFirst { it.uuid == selectedMobileOperatorId }
    }

    fun getSelectedMobileOperatorName(): String {
        val selectedMobileOperator = mobileOperatorList.find { it.uuid == selectedMobileOperatorId }
                ?: mobileOperatorList.firstOrNull()
        userDetailsData.mobileOperatorId = selectedMobileOperator?.uuid ?: ""
        selectedMobileOperatorId = userDetailsData.mobileOperatorId
        return selectedMobileOperator?.name ?: ""
    }
}
