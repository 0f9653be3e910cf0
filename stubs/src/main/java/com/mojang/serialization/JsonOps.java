// Stand-in for Mojang's serialization library.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public enum JsonOps implements DynamicOps<JsonElement> { INSTANCE }
