/*
 * Wraps a list of strings; without annotations, Gson would use the field name "list".
 */
package gt.spotiz.com.model

data class CurrencyIcon(val list: List<kotlin.String>)
