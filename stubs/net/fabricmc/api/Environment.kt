// Plain stand-in for Fabric Loader's side marker.
package net.fabricmc.api

enum class EnvType { CLIENT, SERVER }

annotation class Environment(val value: EnvType)
