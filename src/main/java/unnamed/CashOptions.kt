/*
 * Holds two parallel arrays where the label at each index pairs with the amount at that index,
 * such as "$20" with "25000".
 */
package unnamed

object CashOptions {
    val priceLabels = arrayOf("$20", "$25", "$40", "$50", "$75", "$100", "$130", "$150", "$180")
    val priceAmounts = arrayOf("25000", "30000", "45000", "55000", "70000", "80000", "110000", "130000", "150000")
}
