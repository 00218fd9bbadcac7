package com.galmero.weihai.utils

import com.galmero.weihai.chat.message.model.AiAnswerData.DataType
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How an AI answer is cut into text, chart, form and card parts and how its markdown is read. */
@RunWith(RobolectricTestRunner::class)
class MarkdownParserTest {

    @Test
    fun anAnswerIsCutIntoItsPartsInOrder() {
        var rest = "Intro\n```wh-chart\nhttps://h/chart?id=1\n```\nafter"
        val parts = mutableListOf<Pair<DataType, String>>()
        while (rest.isNotEmpty()) {
            val part = MarkdownParser.extractMsg(rest)
            parts += part.type to part.extractData
            rest = part.remainingData
        }
        assertEquals(
            listOf(DataType.TEXT to "Intro\n", DataType.WH_CHART to "https://h/chart?id=1", DataType.TEXT to "after"),
            parts
        )
        // A card closes with ```; what follows is kept for the next round.
        val card = MarkdownParser.extractMsg("```wh-card\n{\"id\":2}\n```tail")
        assertEquals(DataType.WH_CARD, card.type)
        assertEquals("{\"id\":2}", card.extractData)
        assertEquals("tail", card.remainingData)
        // A form still streaming (no closing ```) is taken whole and nothing remains.
        val form = MarkdownParser.extractMsg("```wh-form {\"a\":1")
        assertEquals(DataType.WH_FORM, form.type)
        assertEquals("{\"a\":1", form.extractData)
        assertEquals("", form.remainingData)
        assertEquals("", MarkdownParser.extractMsg(" \n ").remainingData)
    }

    @Test
    fun tablesImagesFormulasAndLinksAreRecognised() {
        assertEquals(
            listOf(listOf("a", "b"), listOf("1", "2")),
            MarkdownParser.parseMarkdownTable("| a | b |\n|----|----|\n| 1 | 2 |\n\n")
        )
        assertTrue(MarkdownParser.containsImageInTable("| ![p](https://a/b.png) |"))
        assertFalse(MarkdownParser.containsImageInTable("![p](https://a/b.png)"))
        assertEquals("https://a/b.png", MarkdownParser.extractImageUrl("see ![x](https://a/b.png) here"))
        // Images and table rows stand alone; plain lines between them are joined.
        assertEquals(
            listOf("ab", "![i](u)", "c", "| t |", "d"),
            MarkdownParser.processStringCollection(mutableListOf("a", "b", "![i](u)", "c", "| t |", "d"))
        )
        // LaTeX delimiters become the $…$ the markdown renderer reads.
        assertEquals("面积\$\\pi r^2\$", MarkdownParser.convertToMarkwonSupportedFormula("面积 \\\\(\\pi r^2\\\\)"))
        assertEquals("\$a+b\$", MarkdownParser.convertToMarkwonSupportedFormula("\\[a+b\\]"))
        assertTrue(MarkdownParser.containsMathFormula("x \$y\$ z"))
        assertEquals("tom", MarkdownParser.extractUserName("https://h/p?userName=tom&x=1"))
        assertEquals("https://h/p?x=1", MarkdownParser.removeUserNameParam("https://h/p?x=1&userName=tom"))
    }

    @Test
    fun aSeparatorRowWithSpacesOrColonsIsNoDataRow() {
        assertEquals(
            listOf(listOf("a", "b"), listOf("1", "2")),
            MarkdownParser.parseMarkdownTable("| a | b |\n| :--- | ---: |\n| 1 | 2 |")
        )
    }

    @Test
    fun anEmptyCellKeepsTheCellsAfterItInTheirColumns() {
        assertEquals(
            listOf(listOf("a", "b", "c"), listOf("1", "", "3")),
            MarkdownParser.parseMarkdownTable("| a | b | c |\n|----|----|----|\n| 1 |  | 3 |")
        )
    }

    @Test
    fun aTableStillStreamingIsCheckedQuickly() {
        val header = "| a | b | c | d | e | f | g | h | i | j | k | l | m | n"
        assertFalse(MarkdownParser.isMarkdownTable(header))
        // The separator row has not got its line end yet. The check runs apart, as a hang would
        // not let a timeout end the test.
        var result = false
        val check = thread(isDaemon = true) {
            result = MarkdownParser.isMarkdownTable("$header |\n" + "| --- ".repeat(14) + "|")
        }
        check.join(10_000)
        assertFalse("still checking after 10 s", check.isAlive)
        assertTrue(result)
        assertTrue(MarkdownParser.isMarkdownTable("| a | b |\n|---|---|\n| 1 | 2 |\n"))
    }

    @Test
    fun aCompleteDoubleDollarFormulaStandsApartFromTheText() {
        assertEquals(
            listOf("a", "\$\$x^2\$\$", "b"),
            MarkdownParser.processStringCollection(mutableListOf("a", "\$\$x^2\$\$", "b"))
        )
    }
}
