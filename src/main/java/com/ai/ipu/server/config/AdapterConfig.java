/*
 * Builds a registry of named field adapters from XML files under an "adapter" directory beneath
 * the class path root, and answers lookups on it. getInstance resolves that directory and passes
 * this instance to FileRecursion as its IFileOperation handler. fileDo parses each XML file and
 * stores a map of its desc, switch, default and request/response field lists under the root
 * element's name attribute. Each static lookup calls getInstance first, so the first call or class
 * initialization runs the scan and later calls read the stored entries.
 */
package com.ai.ipu.server.config;

import com.ai.ipu.basic.file.FileRecursion;
import com.ai.ipu.basic.file.FileUtil;
import com.ai.ipu.basic.file.IFileOperation;
import com.ai.ipu.server.util.MobileUtility;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class AdapterConfig extends AbstractConfig implements IFileOperation {
    protected static transient Logger log = Logger.getLogger(AbstractConfig.class);
    private static String baseClassPath = null;

    private static AdapterConfig config;

    static {
        // Runs the scan when the class is first initialized; a failure here is only logged, not
        // rethrown.
        try {
            AdapterConfig.getInstance();
        } catch (Exception e) {
            log.error(e);
        }
    }

    protected AdapterConfig() throws Exception {
    }

    @Override
    protected Map<String, ?> loadConfig() throws Exception {
        // Starts empty; fileDo later adds one entry per adapter file to the map kept for this
        // class.
        return new HashMap<String, AdapterItem[]>();
    }

    protected static AdapterConfig getInstance() throws Exception {
        if (AdapterConfig.config == null) {
            // Assigned before the scan because the scan hands this very instance to FileRecursion
            // as the file handler.
            AdapterConfig.config = new AdapterConfig();
            if (baseClassPath == null) {
                // getResource("") gives the class path root; if that is unavailable, the platform
                // file separator is tried as a resource name instead.
                URL url = AdapterConfig.class.getClassLoader().getResource("");
                if (url == null) {
                    baseClassPath = File.separator;
                    url = AdapterConfig.class.getClassLoader().getResource(baseClassPath);
                    if (url == null) {
                        MobileUtility.error("not found the specified root directory: " + baseClassPath);
                    }
                }
                File file = new File(url.toURI());
                // If the root is not an existing directory, nothing is scanned and null is
                // returned.
                if (!file.exists() || !file.isDirectory()) {
                    return null;
                }
                baseClassPath = file.getAbsolutePath();
            }

            String rootPath = FileUtil.connectFilePath(baseClassPath, "adapter");
            // fileDo stores the adapter of each visited file in this config's map.
            new FileRecursion(AdapterConfig.config).recursion(rootPath);
        }
        return AdapterConfig.config;
    }

    @SuppressWarnings("unchecked")
    private static List<AdapterItem> getAdapter(String name, String path) throws Exception {
        AdapterConfig config = AdapterConfig.getInstance();
        // Each stored entry is the map built by fileDo; the path key selects one value, and null
        // comes back for an unknown name or a key the file did not define.
        Object adapter = config.getAttrValue(config, name);
        if (adapter != null && adapter instanceof Map<?, ?>) {
            return (List<AdapterItem>) ((Map<?, ?>) adapter).get(path);
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private static String getValue(String name, String path) throws Exception {
        AdapterConfig config = AdapterConfig.getInstance();
        Object adapter = config.getAttrValue(config, name);
        if (adapter != null && adapter instanceof Map<?, ?>) {
            return (String) ((Map<?, ?>) adapter).get(path);
        }

        return null;
    }

    public static List<AdapterItem> getRequestAdapter(String name) throws Exception {
        return getAdapter(name, "request/field");
    }

    public static List<AdapterItem> getResponseAdapter(String name) throws Exception {
        return getAdapter(name, "response/field");
    }

    public static String getDesc(String name) throws Exception {
        String value = getValue(name, "desc");
        return value == null ? "" : value;
    }

    public static boolean isExist(String name) throws Exception {
        AdapterConfig config = AdapterConfig.getInstance();
        Object adapter = config.getAttrValue(config, name);
        // True for any name some scanned file declared, even one with no fields.
        return (adapter != null);
    }

    public static boolean isSwitch(String name) throws Exception {
        String value = getValue(name, "switch");
        // A file without a switch element counts as on; any text other than exactly "true", such
        // as "TRUE" or "false", counts as off.
        if (value == null) {
            return true;
        } else {
            return "true".equals(value);
        }
    }

    public static String getDefault(String name) throws Exception {
        String value = getValue(name, "default");
        return value == null ? "" : value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void fileDo(File file) throws Exception {
        Element root = new SAXReader().read(file).getRootElement();
        Map<String, Object> adapter = new HashMap<String, Object>();
        for (String path : new String[] {"desc", "switch", "default"}) {
            Element element = root.element(path);
            if (element != null) {
                // Only elements that are present get a key, so absent ones read as null and the
                // getters fall back to their defaults.
                adapter.put(path, element.getTextTrim());
            }
        }
        for (String path : new String[] {"request", "response"}) {
            Element element = root.element(path);
            if (element != null) {
                List<AdapterItem> items = new ArrayList<AdapterItem>();
                for (Element field : element.elements("field")) {
                    items.add(new AdapterItem(field.attributeValue("input"), field.attributeValue("output"),
                            field.attributeValue("type")));
                }
                // Stored under "request/field" or "response/field", the keys getRequestAdapter and
                // getResponseAdapter read.
                adapter.put(path + "/field", items);
            }
        }
        Map<String, Object> adapters = (Map<String, Object>) configsMap.get(AdapterConfig.class.getSimpleName());
        // Two files with the same name attribute overwrite each other; the one handled last wins.
        adapters.put(root.attributeValue("name"), adapter);
    }

    @Override
    public void dirDo(File file) throws Exception {

    }

    @Override
    public boolean fileFliter(File dir, String name) {
        // Only names ending in lowercase ".xml" are parsed; the check is case-sensitive.
        if (name.endsWith(".xml"))
            return true;
        return false;
    }

    @Override
    public boolean dirFliter(File dir, String name) {
        // Returns true for every directory, so no subdirectory is filtered out.
        return true;
    }

    @Override
    public void beforeDirDo(File file) throws Exception {
    }

    public static class AdapterItem {
        private String input;
        private String output;
        private String type;

        public AdapterItem(String input, String output, String type) {
            // Null and empty count alike: input "a" with no output and no type gives input "a",
            // output "a", type "string", and toString then returns "a@a@string".
            this.input = input == null || "".equals(input) ? output : input;
            this.output = output == null || "".equals(output) ? input : output;
            this.type = type == null || "".equals(type) ? "string" : type;
        }

        public String getInput() {
            return this.input;
        }

        public String getOutput() {
            return this.output;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return this.input + "@" + this.output + "@" + this.type;
        }
    }
}
