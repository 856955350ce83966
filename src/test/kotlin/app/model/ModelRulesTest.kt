/*
 * Plain JVM checks of model rules: how server status codes map, the comparators that order
 * campaigns, wallet gifts, cities and operators, settings item equality, collections of pairs
 * turned into maps, and how UserDetailsContainer picks a city and a mobile operator. Each test
 * builds its values directly, with no Android runtime.
 */
package app.model

import adapters.SettingsMenuItem
import app.common.ServerStatus
import app.util.MapUtils
import app.viewmodel.CityNameComparator
import app.viewmodel.OperatorNameComparator
import app.viewmodel.ValidToComparator
import handlers.GiftDateComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class ModelRulesTest {

    @Test
    fun serverStatusMapsBackendCodesAndFallsBackToServerError() {
        // Codes 430, 431, 432 and 413 each map to their own status; 999 matches none of them and
        // falls back to SERVER_ERROR.
        assertEquals(ServerStatus.QR_IS_USED, ServerStatus.fromValue(430))
        assertEquals(ServerStatus.QR_NOT_VALID_ERROR, ServerStatus.fromValue(431))
        assertEquals(ServerStatus.CAMPAIGN_IS_NOT_VALID, ServerStatus.fromValue(432))
        assertEquals(ServerStatus.CAMPAIGN_IS_NOT_ACTIVE, ServerStatus.fromValue(413))
        assertEquals(ServerStatus.SERVER_ERROR, ServerStatus.fromValue(999))
    }

    @Test
    fun campaignsSortLatestValidToFirst() {
        // validTo values of 10, 30 and 20 ms sort to 30, 20, 10, so the latest end date comes
        // first.
        val campaigns = listOf(10L, 30L, 20L).map { end -> Campaign().apply { title = "c$end"; validTo = Date(end) } }
        assertEquals(listOf("c30", "c20", "c10"), campaigns.sortedWith(ValidToComparator<Campaign>()).map { it.title })
    }

    @Test
    fun walletGiftsSortNewestFirst() {
        // Gifts sort by dateWon descending, newest first.
        val gifts = listOf(1L, 3L, 2L).map { UserWalletItem(id = "g$it", dateWon = Date(it)) }
        assertEquals(listOf("g3", "g2", "g1"), gifts.sortedWith(GiftDateComparator<UserWalletItem>()).map { it.id })
    }

    @Test
    fun citiesAndOperatorsSortByName() {
        val cities = listOf(City("1", "Prizren"), City("2", "Gjakova"), City("3", "Peja"))
        // Names sort ascending, both for cities and for operators, where IPKO comes before Vala.
        assertEquals(listOf("Gjakova", "Peja", "Prizren"), cities.sortedWith(CityNameComparator<City>()).map { it.name })
        val operators = listOf(MobileOperator("a", "Vala"), MobileOperator("b", "IPKO"))
        assertEquals(listOf("IPKO", "Vala"), operators.sortedWith(OperatorNameComparator<MobileOperator>()).map { it.name })
    }

    @Test
    fun settingsItemsWithoutADescriptionHashAndPairsInAnyCollectionMakeAMap() {
        // mask 0 keeps the description null
        val item = SettingsMenuItem("HELP", 1, "Help", 0, 0, 0)
        // Two items built from the same arguments collapse into one set element, so equality and
        // hashing hold while the description is null.
        assertEquals(setOf(item), setOf(item, SettingsMenuItem("HELP", 1, "Help", 0, 0, 0)))
        // toMap accepts any collection of pairs, here a set, and keeps each key with its value.
        assertEquals(mapOf("a" to 1, "b" to 2), MapUtils.toMap(setOf("a" to 1, "b" to 2)))
        assertEquals(mapOf("a" to 1), MapUtils.toMap(setOf("a" to 1)))
    }

    @Test
    fun selectionFallsBackToTheFirstEntryAndKeepsIt() {
        val container = UserDetailsContainer(UserDetails(city = "gone", mobileOperatorId = "b"))
        container.cityList = listOf(City("1", "Prishtina"), City("2", "Peja"))
        container.mobileOperatorList = listOf(MobileOperator("a", "Vala"), MobileOperator("b", "IPKO"))

        // The stored city id gone matches no city, so the index is -1. Reading the name then falls
        // back to the first city and writes its id 1 back, after which the index is 0.
        assertEquals(-1, container.getSelectedCityIndex())
        assertEquals("Prishtina", container.getSelectedCityName())
        assertEquals("1", container.userDetailsData.city)
        assertEquals(0, container.getSelectedCityIndex())

        // The stored operator id b matches the second entry, so the index is 1 and no fallback
        // happens.
        assertEquals(1, container.getSelectedMobileOperatorIndex())
        assertEquals("IPKO", container.getSelectedMobileOperatorName())
    }
}
