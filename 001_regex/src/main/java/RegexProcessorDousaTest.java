/*
 * Manual check entry point: main runs only test002, which requests a CompileEngine instance, while
 * test001 builds a RegexProcessor and logs through the injected logger instead.
 */
import org.galnelia.nuda.di.DIManager;
import org.galnelia.nuda.dynamic.compiler.CompileEngine;
import org.galnelia.nuda.logger.LoggerAdaptor;
import org.galnelia.nuda.logger.LoggerAdaptorInjection;
import org.galnelia.nuda.tools.regex.RegexProcessor;

public class RegexProcessorDousaTest {

    @LoggerAdaptorInjection(name = "RegexProcessorDousaTest")
    private LoggerAdaptor logger;

    public static void main(String[] args) {
        RegexProcessorDousaTest test = new RegexProcessorDousaTest();
        test.test002();
    }

    public void test001() {
        RegexProcessor rp = new RegexProcessor();

        // logger has no initializer, so this injection must come before the debug call.
        DIManager.inject(this);
        logger.debug("{}", new Object[]{"ログのテストです！！！"});
    }

    public void test002() {
        CompileEngine.getInstance(new Object());
    }
}
