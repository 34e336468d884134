/*
 * Collects the SharedPreferences key strings used with SharedPrefsHelper, each starting with
 * HubCut_, along with three coin amounts.
 */
package unnamed

object PrefKeys {

    /**
     * Email, profile, and time settings each use a plain key and a separate _Value key. These are
     * distinct strings, so writing one entry never changes the other.
     */
    val emailValueKey = "HubCut_EmailAddress_Value"

    val emailKey = "HubCut_EmailAddress"

    val coinKey = "HubCut_Coin"

    val firstNameKey = "HubCut_FirstName"

    val lastNameKey = "HubCut_LastName"

    val mobileKey = "HubCut_MobileNo"

    val countryKey = "HubCut_CountryName"

    val profileValueKey = "HubCut_ProfileValue"

    /**
     * defaultCoins, greatVideoCoins and bestVideoCoins are numbers, not keys.
     */
    val defaultCoins = 100

    val profileInfoKey = "HubCut_ProfileInfo"

    val vipBonusTimeValueKey = "HubCut_VipBonusTime_Value"

    val vipBonusTimeKey = "HubCut_VipBonusTime"

    val spinTaskTimeValueKey = "HubCut_SpinTaskTime_Value"

    val spinTaskValueKey = "HubCut_SpinTask_Value"

    val spinTaskTimeKey = "HubCut_SpinTaskTime"

    val greatVideoTimeValueKey = "HubCut_GreatVideoTime_Value"

    val greatVideoTimeKey = "HubCut_GreatVideoTime"

    /**
     * Coins given for the two video rewards: 180 for the great video and 80 for the best.
     */
    val greatVideoCoins = 180

    val bestVideoCoins = 80
}
