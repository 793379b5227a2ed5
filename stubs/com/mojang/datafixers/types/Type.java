// Stand-in for the host's data-fixer type (only named, never used here), for runs and tests only;
// not in the mod's jar.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
