/*
 * Checks how Filter.filter turns a card's widget fields into request filter entries, each a map of
 * name, operator, value, sqlType and aggregation. Text fields are built by one helper and varied
 * by default value or by conditions. The other tests cover datetime defaults, date ranges, number
 * comparisons and variable-bound fields. Each entry is read by destructuring the returned list, so
 * the entry order is part of what is checked.
 */
package com.galmero.weihai.utils

import com.galmero.weihai.bean.WHBIFieldsItemConditionsModel
import com.galmero.weihai.bean.WHBIFieldsItemFilterConditionsModel
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a card's filter fields become the filter entries of its data request. */
@RunWith(RobolectricTestRunner::class)
class FilterTest {

    /**
     * Builds a text field named city from source 1; the tests change only its conditions and its
     * default.
     */
    private fun text(conditions: WHBIFieldsItemConditionsModel? = null, default: Any? = null) =
        WHBIWidgetFieldsItemModel(type = "text", origin = "city", name = "city", source = "1",
            conditions = conditions, defaultValue = default)

    /**
     * A condition of filterType 1, with a select operator and an optional input value.
     */
    private fun condition(select: String, input: String? = null) =
        WHBIFieldsItemConditionsModel(filterType = 1, filterCondition = WHBIFieldsItemFilterConditionsModel(select, input))

    @Test
    fun textFieldsFilterByTheirDefaultsOrConditions() {
        // A comma-separated default of "北京,上海" becomes one in entry holding a list of two values.
        val (byDefault) = Filter.filter(listOf(text(default = "北京,上海")), null)
        assertEquals("city", byDefault["name"])
        assertEquals("in", byDefault["operator"])
        assertEquals(listOf("北京", "上海"), byDefault["value"])
        assertEquals("VARCHAR", byDefault["sqlType"])
        assertEquals(1, byDefault["aggType"])
        // A default wins over conditions; a field tagged as being filtered adds nothing.
        assertEquals(1, Filter.filter(listOf(text(condition("="), "北京")), null).size)
        assertTrue(Filter.filter(listOf(text(default = "北京").apply { isFilterTag = true }), null).isEmpty())

        // "is null" drops its input "x" and sends no value, while "is empty" is sent as "="
        // against the literal ''.
        val (eq, isNull, isEmpty) = Filter.filter(
            listOf(text(condition("=", "上海")), text(condition("is null", "x")), text(condition("is empty"))), null)
        assertEquals("=" to "上海", eq["operator"] to eq["value"])
        assertEquals("is null", isNull["operator"])
        assertFalse(isNull.containsKey("value"))
        assertEquals("=" to "''", isEmpty["operator"] to isEmpty["value"])

        // filterType 2 filters by picked values; with exclude set, the entry is not in over those
        // values.
        val picked = WHBIFieldsItemConditionsModel(filterType = 2, exclude = true, values = listOf("a", "b"))
        val (excluded) = Filter.filter(listOf(text(picked)), null)
        assertEquals("not in" to listOf("a", "b"), excluded["operator"] to excluded["value"])
        // Nothing picked: no entry.
        assertTrue(Filter.filter(listOf(text(picked.copy(values = emptyList()))), null).isEmpty())
        // Distinct requests carry no aggregation; a saved metric is referred to by id.
        val distinct = Filter.filter(listOf(text(default = "北京").apply { metricId = 9 }), null, isDistinct = true).single()
        assertFalse(distinct.containsKey("aggType"))
        assertEquals(9, distinct["metricId"])
    }

    @Test
    fun aDateTimeConfigFilterSendsItsInstantDefaultsInShanghaiTime() {
        // Both defaults are UTC instants; Shanghai is UTC+8, so 20:00Z on 31 March becomes 04:00
        // on 1 April.
        val at = WHBIWidgetFieldsItemModel(type = "datetime", origin = "at", name = "at", source = "1", dropType = "configFilters",
            filterDefaultValueType = 1, defaultValue = "2024-03-31T20:00:00Z,2024-04-01T20:00:00Z")
        // Two default instants give two entries, >= for the first and <= for the second.
        val (from, to) = Filter.filter(listOf(at), null)
        assertEquals(">=" to "2024-04-01 04:00:00", from["operator"] to from["value"])
        assertEquals("<=" to "2024-04-02 04:00:00", to["operator"] to to["value"])
    }

    @Test
    fun dateRangesNumbersAndVariableFields() {
        // A date range gives two DATE entries, >= the first value and <= the last.
        val range = WHBIWidgetFieldsItemModel(type = "date", origin = "day", name = "day", source = "1",
            dropType = "filterConditions",
            conditions = WHBIFieldsItemConditionsModel(filterDateType = 2, filterDateCondition = 1,
                dateValueRange = listOf("2024-01-01", "2024-01-31")))
        val (from, to) = Filter.filter(listOf(range), null)
        assertEquals(listOf("day", ">=", "2024-01-01", "DATE"), listOf(from["name"], from["operator"], from["value"], from["sqlType"]))
        assertEquals(listOf("day", "<=", "2024-01-31", "DATE"), listOf(to["name"], to["operator"], to["value"], to["sqlType"]))
        // A number field compares with the operator picked in its control (code 3 is ">").
        val amount = WHBIWidgetFieldsItemModel(type = "number", origin = "amount", name = "amount", source = "1",
            relative = WHBIFieldsItemFilterConditionsModel(compareType = "3", value = "100"))
        val (more) = Filter.filter(listOf(amount), null)
        assertEquals(listOf(">", "100", "NUMERIC"), listOf(more["operator"], more["value"], more["sqlType"]))
        // Fields bound to a page variable are sent as variables, not as filters.
        assertTrue(Filter.filter(listOf(text(default = "北京").apply { variables = "cityVar" }), null).isEmpty())
        // quarter counts as a time type and text does not.
        assertTrue(Filter.isTypeTime("quarter"))
        assertFalse(Filter.isTypeTime("text"))
    }
}
