/*
 * Stand-in for the helper library's class of this name, which can't be had: only the members that
 * this project calls.
 */
package com.ai.ipu.basic.file;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads a properties file from the classpath.
 */
public class PropertiesHelper {

    private final Properties properties = new Properties();

    public PropertiesHelper(String file) throws Exception {
        InputStream in = PropertiesHelper.class.getClassLoader().getResourceAsStream(file);
        if (in == null) {
            throw new FileNotFoundException(file);
        }
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    /**
     * Every property of the file, name to value.
     */
    public Map<String, String> getProMap() {
        Map<String, String> map = new HashMap<String, String>();
        for (String name : properties.stringPropertyNames()) {
            map.put(name, properties.getProperty(name));
        }
        return map;
    }
}
