/*
 * Declares a handler for SAX parse events in which every event method also receives a shared
 * Context holding the result, and changeScope takes the handler stack and element name and returns
 * the new current handler.
 */
package org.galnelia.nuda.tools.xml;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface ScopeHandler<V> {
  /**
   * @return a new current handler.
   */
  ScopeHandler<V> changeScope(Stack<ScopeHandler<V>> scope, String qName);

  ScopeHandler<V> defaultScope();

  void startElement(Context<V> result, String uri, String localName,
      String qName, Attributes attributes) throws SAXException;

  void endElement(Context<V> result, String uri, String localName, String qName)
      throws SAXException;

  void characters(Context<V> result, char ch[], int start, int length)
      throws SAXException;
}
