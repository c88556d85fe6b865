/*
 * One brand entry: display names, logo text, tag, colour values, and search keyword.
 */
package app.ui3

data class MallBrandRow(
    val nameCn: String,
    val nameEn: String,
    val logoText: String,
    val tag: String,
    val colors: List<Long>,
    val searchKeyword: String
)
