/*
 * Declares no methods, so implementing it requires nothing.
 */
package app.base;

public interface CoreContract {
}
