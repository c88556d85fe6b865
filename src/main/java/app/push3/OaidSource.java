/*
 * Contract for OAID sources: a support flag and the identifier string.
 */
package app.push3;

public interface OaidSource {
    boolean isSupported();
    String getOaid();
}
