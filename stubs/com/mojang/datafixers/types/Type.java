// Stand-in for Mojang's DataFixerUpper Type (com.mojang.datafixers.types.Type): an empty placeholder; the mod only passes null where one is expected.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
