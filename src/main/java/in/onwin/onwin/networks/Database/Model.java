/*
 * Empty marker interface that declares no methods.
 */
package in.onwin.onwin.networks.Database;

public interface Model {
}
