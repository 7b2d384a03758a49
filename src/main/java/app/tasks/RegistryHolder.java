/*
 * Exposes the StateRegistry of an object that also implements u_2.
 */
package app.tasks;

import androidx.lifecycle.u_2;

import components.StateRegistry;

public interface RegistryHolder extends u_2 {
    StateRegistry getRegistry();
}
