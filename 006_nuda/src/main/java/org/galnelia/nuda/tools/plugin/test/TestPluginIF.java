/*
 * Marker plugin type that adds nothing to Plugable; both test plugins implement it.
 */
package org.galnelia.nuda.tools.plugin.test;

import org.galnelia.nuda.plugin.Plugable;

public interface TestPluginIF extends Plugable {
}
