// Stand-in for Mojang's serialization library: JSON, as gson reads it.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public enum JsonOps implements DynamicOps<JsonElement> { INSTANCE }
