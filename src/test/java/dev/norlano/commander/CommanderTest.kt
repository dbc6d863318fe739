/*
 * Builds commands from the fixture functions with the server and client classes, registers them
 * with a dispatcher and runs lines through it. Each fixture appends what it received to the shared
 * calls list, so a test compares that list with the values each line should pass. run clears the
 * list before dispatching.
 */
package dev.norlano.commander

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.exceptions.CommandSyntaxException

import dev.norlano.commander.annotations.AllowedRange
import dev.norlano.commander.annotations.Greedy
import dev.norlano.commander.annotations.Literal
import dev.norlano.commander.client.ClientCommand
import dev.norlano.commander.client.ClientCommandGroup
import dev.norlano.commander.server.ServerCommand
import dev.norlano.commander.server.ServerCommandGroup

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.commands.CommandSourceStack

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Shared by every fixture and every test; run clears it.
 */
val calls = mutableListOf<Any>()

/**
 * Each number is bounded to 1..5, so the bad-input test can break each bound with a single value.
 */
fun record(
    i: @AllowedRange.Int(1, 5) Int, l: @AllowedRange.Long(1, 5) Long, f: @AllowedRange.Float(1f, 5f) Float,
    d: @AllowedRange.Double(1.0, 5.0) Double, b: Boolean, word: String, rest: @Greedy String
) { calls.addAll(listOf(i, l, f, d, b, word, rest)) }

/**
 * note is greedy, so the single allowed value may hold a space.
 */
fun pick(mode: @Literal("on", "off") String, note: @Greedy @Literal("a b") String) { calls.addAll(listOf(mode, note)) }

/**
 * A Literal with no values; building it is expected to throw.
 */
fun empty(mode: @Literal String) {}

/**
 * Char has no handler, so building this is expected to throw.
 */
fun unsupported(c: Char) {}

class Tools {
    /**
     * Records this so the test can check that the receiver is the group's own object.
     */
    fun add(a: Int, b: Int) { calls.addAll(listOf(this, a + b)) }

    object Deep {
        fun mark(on: Boolean) { calls.addAll(listOf(this, on)) }
    }
}

class CommanderTest {
    /**
     * A new dispatcher on each call, so commands registered by other tests are not reachable.
     */
    private fun <S> run(source: S, command: LiteralArgumentBuilder<S>, vararg lines: String): List<Any> {
        calls.clear()
        val dispatcher = CommandDispatcher<S>()
        dispatcher.register(command)
        lines.forEach { dispatcher.execute(it, source) }
        return calls
    }

    @Test
    fun serverCommandCallsFunctionWithParsedValues() {
        // "two words" is quoted, so it is read as one word; the greedy rest takes "the rest" with
        // its space.
        val called = run(CommandSourceStack(), ServerCommand(::record, null).build(), "record 5 1 5 1 true \"two words\" the rest")
        assertEquals(listOf(5, 1L, 5f, 1.0, true, "two words", "the rest"), called)
    }

    @Test
    fun clientCommandCallsFunction() {
        assertEquals(listOf("off", "a b"), run(object : FabricClientCommandSource {}, ClientCommand(::pick, null).build(), "pick off a b"))
    }

    @Test
    fun serverGroupCallsFunctionsOnItsObjects() {
        val tools = Tools()
        // The second line reaches Deep as a nested object, so calls holds tools, 2+3, Deep, true.
        assertEquals(listOf(tools, 5, Tools.Deep, true), run(CommandSourceStack(), ServerCommandGroup(tools).build(), "tools add 2 3", "tools deep mark true"))
    }

    @Test
    fun clientGroupCallsFunctionsOnItsObjects() {
        assertEquals(listOf(Tools.Deep, false), run(object : FabricClientCommandSource {}, ClientCommandGroup(Tools()).build(), "tools deep mark false"))
    }

    @Test
    fun badInputFailsAndCallsNothing() {
        // record and pick are added under tools, so every line below is prefixed with tools.
        val command = ServerCommandGroup(Tools()).build().then(ServerCommand(::record, null).build()).then(ServerCommand(::pick, null).build())
        // Each line breaks one rule: 0 is below Int's 1, 6 above Long's 5, 0.5 below Float's 1,
        // 5.5 above Double's 5, x is no integer, maybe and c are not allowed literals, "pick on"
        // stops early and remove is no function.
        listOf(
            "record 0 1 1 1 true a b", "record 1 6 1 1 true a b", "record 1 1 0.5 1 true a b", "record 1 1 1 5.5 true a b",
            "record x 1 1 1 true a b", "pick maybe a b", "pick on c", "pick on", "remove"
        ).forEach { assertThrows(CommandSyntaxException::class.java) { run(CommandSourceStack(), command, "tools $it") } }
        assertEquals(emptyList<Any>(), calls)
        // Both fail while the tree is built, not when a line runs.
        assertThrows(IllegalArgumentException::class.java) { ServerCommand(::empty, null).build() }
        assertThrows(IllegalArgumentException::class.java) { ServerCommand(::unsupported, null).build() }
    }
}
