/*
 * Calls each static lookup of the config classes and prints what it returns, using names that have
 * entries and names that do not. No config objects are created here, because every accessor is
 * static. Any exception from a lookup leaves main, since main declares throws Exception.
 */
import com.ai.ipu.server.config.AdapterConfig;
import com.ai.ipu.server.config.CountServerConfig;
import com.ai.ipu.server.config.DataConfig;
import com.ai.ipu.server.config.MobileConfig;
import com.ai.ipu.server.config.MwjiConfig;
import com.ai.ipu.server.config.PageConfig;

/**
 * 示例：用classpath根目录下的配置文件查询各项配置并打印。
 */
public class ConfigExample {

    public static void main(String[] args) throws Exception {
        // "unknown" is in the list so the output also shows what each DataConfig getter returns
        // for an action with no entry.
        for (String name : new String[] {"login", "getResKey", "unknown"}) {
            // String concatenation prints a null result as "null", so a missing class or method
            // does not stop the run.
            System.out.println("DataConfig " + name + ": class=" + DataConfig.getClass(name)
                    + " method=" + DataConfig.getMethod(name) + " errorMethod=" + DataConfig.getErrorMethod(name)
                    + " verify=" + DataConfig.isVerify(name) + " encrypt=" + DataConfig.isEncrypt(name));
        }
        System.out.println("MobileConfig version: " + MobileConfig.getValue("version"));
        // The second argument is the fallback, and MobileConfigTest expects it to be used only
        // when the key is absent.
        System.out.println("MobileConfig unknown: " + MobileConfig.getValue("unknown", "default"));
        System.out.println("MobileConfig all: " + MobileConfig.getConfig());
        System.out.println("MobileConfig visible: " + MobileConfig.getVisible());
        System.out.println("PageConfig Login: " + PageConfig.getTemplate("Login") + " " + PageConfig.getData("Login"));
        System.out.println("PageConfig all: " + PageConfig.getPageMap());
        System.out.println("CountServerConfig: " + CountServerConfig.getCountServerMap());
        // The key is the host and port joined by a colon, the same form that CountServerConfigTest
        // passes to getWeight.
        System.out.println("CountServerConfig weight of localhost:8080: " + CountServerConfig.getWeight("localhost:8080"));
        System.out.println("MwjiConfig crm: " + MwjiConfig.getHttpAddr("crm") + " " + MwjiConfig.getHttpSvc("crm"));
        // The Hessian lookups take no key, unlike the HTTP lookups above, which take one such as
        // "crm".
        System.out.println("MwjiConfig hessian: " + MwjiConfig.getHessianAddr() + " " + MwjiConfig.getHessianSvc());
        // For "unknown", AdapterConfigTest expects exist=false, switch=true and an empty
        // description.
        for (String name : new String[] {"login", "unknown"}) {
            System.out.println("AdapterConfig " + name + ": exist=" + AdapterConfig.isExist(name)
                    + " switch=" + AdapterConfig.isSwitch(name) + " desc=" + AdapterConfig.getDesc(name)
                    + " default=" + AdapterConfig.getDefault(name) + " request=" + AdapterConfig.getRequestAdapter(name)
                    + " response=" + AdapterConfig.getResponseAdapter(name));
        }
    }
}
