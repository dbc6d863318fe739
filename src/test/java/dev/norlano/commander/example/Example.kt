/*
 * Command-line demo: main builds the Shop group and the greet command for the client or server
 * source, picked by the first argument, and run feeds each standard input line to a dispatcher,
 * printing syntax errors and continuing.
 */
package dev.norlano.commander.example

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

// The host's part: register the commands, then run each line of standard input.
object Shop {
    /**
     * "shop buy apple 3" prints "buy 3 apple"; a count of 0 or 65, or an item other than apple or
     * bread, fails.
     */
    fun buy(item: @Literal("apple", "bread") String, count: @AllowedRange.Int(1, 64) Int) = println("buy $count $item")

    fun pay(amount: Double, tip: Float, receipt: Boolean) = println("pay $amount $tip $receipt")

    object Sign {
        // Typed as "shop sign write 7 any text"; the greedy text takes all that follows the id.
        fun write(id: Long, text: @Greedy String) = println("sign $id: $text")
    }
}

fun greet(name: String) = println("hello $name")

/**
 * Any first argument other than client, or none, picks the server source.
 */
fun main(args: Array<String>) = if(args.firstOrNull() == "client")
    run(object : FabricClientCommandSource {}, ClientCommandGroup(Shop).build(), ClientCommand(::greet, null).build())
else
    run(CommandSourceStack(), ServerCommandGroup(Shop).build(), ServerCommand(::greet, null).build())

fun <S> run(source: S, vararg commands: LiteralArgumentBuilder<S>) {
    val dispatcher = CommandDispatcher<S>()
    commands.forEach { dispatcher.register(it) }
    // readLine gives null at the end of input, which ends the sequence; only syntax errors are
    // caught, so any other exception ends the loop.
    for(line in generateSequence(::readLine)) try {
        dispatcher.execute(line, source)
    } catch(e: CommandSyntaxException) {
        println(e.message)
    }
}
