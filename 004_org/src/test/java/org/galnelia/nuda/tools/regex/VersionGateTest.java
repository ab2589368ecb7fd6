/*
 * Checks that RegexProcessor's constructor refuses to run when the Version class cannot be loaded,
 * and that it runs when the real class is present.
 */
package org.galnelia.nuda.tools.regex;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;

import junit.framework.TestCase;

import org.galnelia.nuda.management.Version;
import org.galnelia.nuda.tools.util.StringUtil;

public class VersionGateTest extends TestCase {

    public void testProcessorRefusesWhenNoVersion1301IsFound() throws Exception {
        URL[] urls = { RegexProcessor.class.getProtectionDomain().getCodeSource().getLocation(),
                StringUtil.class.getProtectionDomain().getCodeSource().getLocation() };
        // the same classes, with the Version class hidden: the check falls back to 1201
        ClassLoader withoutVersion = new URLClassLoader(urls, ClassLoader.getSystemClassLoader().getParent()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.equals(Version.class.getName())) {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        };
        Class<?> processor = withoutVersion.loadClass(RegexProcessor.class.getName());
        try {
            // The constructor's exception reaches the test wrapped in InvocationTargetException,
            // so the message is read from its cause. Its two version strings follow Version's
            // formatting of 1301 and 1201; for 1301 that is major 1 shown as 0, minor 3 and branch
            // 0.
            processor.getConstructor().newInstance();
            fail("a version below 1301 is accepted");
        } catch (InvocationTargetException e) {
            assertEquals("CommonToolsのバージョンが古いためライブラリを使用できません:[要求Ver:0.3.0b][使用Ver:0.2.0b]",
                    e.getCause().getMessage());
        }
        // the real Version (1301) passes
        new RegexProcessor();
    }
}
