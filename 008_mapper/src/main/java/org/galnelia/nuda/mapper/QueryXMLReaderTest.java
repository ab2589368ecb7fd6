/*
 * Checks QueryXMLReader against sample query XML, loaded either as a system class path stream or
 * as a file path resolved from the working directory. The two passing cases read the same sample
 * both ways. Each then expects eight QueryXMLBean entries whose ids map to fixed types, and
 * connection info with a fixed JDBC URL, user and password. The other four tests expect read to
 * throw: two for paths under an org2 directory and two for query2.xml. Every test builds its own
 * reader, and setUp and tearDown do nothing.
 */
package org.galnelia.nuda.mapper;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Extends TestCase, so a JUnit 3 runner finds the tests by the test prefix of their names and
 * calls setUp and tearDown around each.
 */
public class QueryXMLReaderTest extends TestCase {

    @Before
    public void setUp() throws Exception {
    }

    @After
    public void tearDown() throws Exception {
    }

    @Test
    public void testGetResult01() {
        QueryXMLReader reader = new QueryXMLReader();
         String path = "org/galnelia/nuda/sormap/sample/query.xml";
        InputStream is = null;
        // getSystemResourceAsStream looks the path up on the system class path and returns null
        // when nothing is found; the result goes straight to read either way.
        try {
            is = ClassLoader.getSystemResourceAsStream(path);
            reader.read(is);
            List<QueryXMLBean> querys = reader.getResult();
            // Exactly eight entries are required. The branches below then check the type of each
            // known id, and an id that matches none of them passes without a check.
            Assert.assertEquals(8, querys.size());
            for ( QueryXMLBean xml : querys ) {
                String id = xml.getId();
                // id.equals throws NullPointerException for an entry with no id. The catch below
                // turns that into a failure carrying the exception's message.
                if(id.equals("select")){
                    if(!xml.getType().equals("SELECT")){
                        Assert.fail("TYPE不正:select");
                    }
                }
                else if( id.equals("selectBy")){
                    if(!xml.getType().equals("SELECT")){
                        Assert.fail("TYPE不正:selectBy");
                    }
                }
                else if( id.equals("insert")){
                    if(!xml.getType().equals("INSERT")){
                        Assert.fail("TYPE不正:insert");
                    }
                }
                else if( id.equals("update")){
                    if(!xml.getType().equals("UPDATE")){
                        Assert.fail("TYPE不正:update");
                    }
                }
                else if( id.equals("delete")){
                    if(!xml.getType().equals("DELETE")){
                        Assert.fail("TYPE不正:delete");
                    }
                }
                else if( id.equals("create")){
                    if(!xml.getType().equals("CREATE")){
                        Assert.fail("TYPE不正:create");
                    }
                }
                else if( id.equals("other01")){
                    // Both other ids expect type OTHER, and their failure message reports the id
                    // rather than the type.
                    if(!xml.getType().equals("OTHER")){
                        Assert.fail("ID不正:" + id);
                    }
                }
                else if( id.equals("other02")){
                    if(!xml.getType().equals("OTHER")){
                        Assert.fail("ID不正:" + id);
                    }
                }
            }
            
            ConnectionBean conBean = reader.getConnectionInfo();
            String url = conBean.url;
            Properties prop = conBean.prop;
            // The URL must match this exact string. If the user or password property is missing,
            // toString throws, and the catch turns that into a failure.
            Assert.assertEquals("url不正", "jdbc:sormap://localhost:3306/testdb?subProtocol=mysql", url);
            Assert.assertEquals("ユーザID不正", "[ユーザID]", prop.get("user").toString() );
            Assert.assertEquals("パスワード不正", "[パスワード]", prop.get("password").toString() );
        } catch (Exception e) {
            // AssertionFailedError from the checks above is an Error, not an Exception, so it
            // passes through this catch. Only exceptions from reading or from null access land
            // here.
            Assert.fail(e.getMessage());
        }
    }


    @Test
    public void testGetResult02() {
        QueryXMLReader reader = new QueryXMLReader();
        String path = "sample/org/galnelia/nuda/sormap/sample/query.xml";
        // Relative path, resolved against the JVM's working directory rather than the class path,
        // so this test only finds the file when run from the directory that holds sample.
        File file = new File(path);
        try {
            reader.read(file);
            List<QueryXMLBean> querys = reader.getResult();
            Assert.assertEquals(8, querys.size());
            for ( QueryXMLBean xml : querys ) {
                String id = xml.getId();
                if(id.equals("select")){
                    if(!xml.getType().equals("SELECT")){
                        Assert.fail("TYPE不正:select");
                    }
                }
                else if( id.equals("selectBy")){
                    if(!xml.getType().equals("SELECT")){
                        Assert.fail("TYPE不正:selectBy");
                    }
                }
                else if( id.equals("insert")){
                    if(!xml.getType().equals("INSERT")){
                        Assert.fail("TYPE不正:insert");
                    }
                }
                else if( id.equals("update")){
                    if(!xml.getType().equals("UPDATE")){
                        Assert.fail("TYPE不正:update");
                    }
                }
                else if( id.equals("delete")){
                    if(!xml.getType().equals("DELETE")){
                        Assert.fail("TYPE不正:delete");
                    }
                }
                else if( id.equals("create")){
                    if(!xml.getType().equals("CREATE")){
                        Assert.fail("TYPE不正:create");
                    }
                }
                else if( id.equals("other01")){
                    if(!xml.getType().equals("OTHER")){
                        Assert.fail("ID不正:" + id);
                    }
                }
                else if( id.equals("other02")){
                    if(!xml.getType().equals("OTHER")){
                        Assert.fail("ID不正:" + id);
                    }
                }
            }
            
            ConnectionBean conBean = reader.getConnectionInfo();
            String url = conBean.url;
            Properties prop = conBean.prop;
            Assert.assertEquals("url不正", "jdbc:sormap://localhost:3306/testdb?subProtocol=mysql", url);
            Assert.assertEquals("ユーザID不正", "[ユーザID]", prop.get("user").toString() );
            Assert.assertEquals("パスワード不正", "[パスワード]", prop.get("password").toString() );
        } catch (Exception e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testGetResult03() {
        QueryXMLReader reader = new QueryXMLReader();
        String path = "org2/dyndns/nuda/sormap/sample/query.xml";
        InputStream is = null;
        try {
            is = ClassLoader.getSystemResourceAsStream(path);
            reader.read(is);
            // Reached only if read returns normally. fail throws an Error that the catch below
            // does not stop, so the test then fails.
            Assert.fail("testGetResult03");
        } catch (Exception e) {
            // Passes for any exception, whatever its type or message, because the asserted
            // condition is the literal true.
            Assert.assertTrue(e.getMessage(), true);
        }
    }

    @Test
    public void testGetResult04() {
        QueryXMLReader reader = new QueryXMLReader();
        String path = "sample/org2/dyndns/nuda/sormap/sample/query.xml";
        File file = new File(path);
        try {
            reader.read(file);
            Assert.fail("testGetResult04");
        } catch (Exception e) {
            Assert.assertTrue(e.getMessage(), true);
        }
    }

    @Test
    public void testGetResult05() {
        QueryXMLReader reader = new QueryXMLReader();
        String path = "org/galnelia/nuda/sormap/sample/query2.xml";
        InputStream is = null;
        try {
            is = ClassLoader.getSystemResourceAsStream(path);
            reader.read(is);
            // query2.xml must make read throw, both as a stream here and as a file in
            // testGetResult06.
            Assert.fail("testGetResult05");
        } catch (Exception e) {
            Assert.assertTrue(e.getMessage(), true);
        }
    }

    @Test
    public void testGetResult06() {
        QueryXMLReader reader = new QueryXMLReader();
        String path = "sample/org/galnelia/nuda/sormap/sample/query2.xml";
        File file = new File(path);
        try {
            reader.read(file);
            Assert.fail("testGetResult06");
        } catch (Exception e) {
            Assert.assertTrue(e.getMessage(), true);
        }
    }

}
