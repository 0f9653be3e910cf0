/**
 * Makes types in this package non-null by default unless marked otherwise.
 */
@NullMarked
package net.pelneno.gear.setup;

import org.jspecify.annotations.NullMarked;
