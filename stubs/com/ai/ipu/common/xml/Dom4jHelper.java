/*
 * Stand-in for the helper library's class of this name, which can't be had: only the members that
 * this project calls, parsing with the real dom4j.
 */
package com.ai.ipu.common.xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Reads an XML document into maps: an element becomes {"name_attr": attributes, "name": children},
 * its children a list of maps built the same way, in document order.
 */
public class Dom4jHelper {

    private final Element root;

    public Dom4jHelper(InputStream in) throws Exception {
        this.root = new SAXReader().read(in).getRootElement();
    }

    public Map<String, Object> getAll() {
        return toMap(this.root);
    }

    private static Map<String, Object> toMap(Element element) {
        Map<String, Object> attrs = new HashMap<String, Object>();
        for (Attribute attribute : element.attributes()) {
            attrs.put(attribute.getName(), attribute.getValue());
        }
        List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
        for (Element child : element.elements()) {
            children.add(toMap(child));
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(element.getName() + "_attr", attrs);
        map.put(element.getName(), children);
        return map;
    }
}
