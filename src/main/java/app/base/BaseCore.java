/*
 * Declares no members, so it carries no state or behaviour.
 */
package app.base;

public class BaseCore {
}
