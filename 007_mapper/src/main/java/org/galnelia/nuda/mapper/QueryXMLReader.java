/*
 * Collects SQL statements from an XML document by SAX parsing: each statement element becomes a
 * QueryXMLBean holding its id, type and text, and getResult returns them in document order once
 * read returns. The callbacks share currentScope and context, so startElement must create a bean
 * before characters appends to it and endElement adds it to the list. A statements start tag
 * replaces the list, so reading a second document with that root on the same instance drops the
 * beans of the first.
 */
package org.galnelia.nuda.mapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class QueryXMLReader extends DefaultHandler {

	/**
	 * Set from each start and end tag's qualified name; characters takes text only while it is
	 * SCOPE_STATEMENT.
	 */
	private int currentScope = SCOPE_INVALID;
	private static int SCOPE_ROOT=1;
	private static int SCOPE_STATEMENT=2;
	private static int SCOPE_INVALID=-1;

	private static final String QNAME_REPSERV_TASK = "statements";
	private static final String QNAME_TASK_ELEMENT = "statement";

	/**
	 * Any name other than the two element names yields SCOPE_INVALID, so text inside an element
	 * nested in a statement is not collected.
	 */
	public void changeScope(String qName){
		if(QNAME_REPSERV_TASK.equals(qName)){
			currentScope = SCOPE_ROOT;
		}else if(QNAME_TASK_ELEMENT.equals(qName)){
			currentScope = SCOPE_STATEMENT;
		}else{
			currentScope = SCOPE_INVALID;
		}
	}

	private List<QueryXMLBean> resultList = new ArrayList<QueryXMLBean>();
	private QueryXMLBean context = null;

	public List<QueryXMLBean> getResult(){
		return this.resultList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		changeScope(qName);

		if(currentScope == SCOPE_ROOT){
			resultList = new ArrayList<QueryXMLBean>();
		}else if(currentScope == SCOPE_STATEMENT){
			 context = new QueryXMLBean();
			 String id=attributes.getValue("id");
			 String type=attributes.getValue("type");
			 // A missing or empty type attribute becomes OTHER, which the invocation handler runs
			 // without binding parameters and without an event.
			 if(type==null||type.isEmpty())
			  type="OTHER";
			 context.setId(id);
			 context.setType(type);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// Only a statement end tag adds the bean; resetting to SCOPE_INVALID afterwards keeps
		// whitespace between elements out of every bean.
		changeScope(qName);

		if(currentScope == SCOPE_STATEMENT){
			resultList.add(context);
		}
		currentScope = SCOPE_INVALID;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(currentScope == SCOPE_STATEMENT){
			// SAX may split one text run over several calls, so each chunk is appended to the
			// bean's SQL rather than replacing it.
			String value = new String(ch, start, length);
		StringBuilder b = new StringBuilder();
		b.append(context.getSql()).append(value);
		context.setSql(b.toString());
		}
	}

	public void read(InputStream is){
		SAXParserFactory factory = null;
		SAXParser perser = null;
		try {
		  factory=SAXParserFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			perser = factory.newSAXParser();
			perser.parse(is, this);
		} catch (ParserConfigurationException e) {
			LoggerFactory.getLogger("QueryXMLReader").error("error", e);
		} catch (SAXException e) {
			LoggerFactory.getLogger("QueryXMLReader").error("error", e);
			throw new IllegalArgumentException(e);
		} catch (IOException e) {
			LoggerFactory.getLogger("QueryXMLReader").error("error", e);
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Same parser setup and error rules as the stream form, reading from a file.
	 */
	public void read(File file){
		SAXParserFactory factory = null;
		SAXParser perser = null;
		try {
			factory=SAXParserFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			perser = factory.newSAXParser();
			perser.parse(file, this);
		} catch (ParserConfigurationException e) {
                        LoggerFactory.getLogger("QueryXMLReader").error("error", e);
		} catch (SAXException e) {
                        LoggerFactory.getLogger("QueryXMLReader").error("error", e);
                        throw new IllegalArgumentException(e);
		} catch (IOException e) {
                        LoggerFactory.getLogger("QueryXMLReader").error("error", e);
                        throw new IllegalArgumentException(e);
		}
	}

	public static void main(String[] args) {
	}
}
