/*
 * Empty interface with no members; implementing it adds only the type.
 */
package app.challenge;

public interface RecipeEntryMarker {}
