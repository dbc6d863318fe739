/*
 * Maps a Boolean parameter to Brigadier's bool argument, which accepts only true or false, and
 * reads the parsed value back by node name. No annotation on the parameter changes this.
 */
package dev.norlano.commander.types

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.context.CommandContext

import dev.norlano.commander.ArgumentHandler

import kotlin.reflect.KParameter

import net.minecraft.commands.SharedSuggestionProvider

class BooleanArgument<S : SharedSuggestionProvider> : ArgumentHandler<Boolean, S> {
    override fun argument(parameter: KParameter): ArgumentType<Boolean> = BoolArgumentType.bool()

    override fun parse(ctx: CommandContext<S>, name: String): Boolean = BoolArgumentType.getBool(ctx, name)
}
