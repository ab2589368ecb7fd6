/*
 * SAX scope handlers that turn statement elements into SQLXMLBean entries of a SQLXMLResultBean.
 * Each element name selects the enum constant with the same name. On start, statement records the
 * id and type attributes. It appends character data to a fresh buffer, and on end it stores the
 * text under its id. The statements and invalid constants ignore every event.
 */
package org.galnelia.nuda.tools.xml;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public enum SQLXMLScope implements ScopeHandler<SQLXMLResultBean> {
	statements {
		@Override
		public void endElement(Context<SQLXMLResultBean> ctx, String uri,
				String localName, String qName) throws SAXException {
		}

		@Override
		public void characters(Context<SQLXMLResultBean> ctx, char[] ch,
				int start, int length) throws SAXException {
		}

		@Override
		public void startElement(Context<SQLXMLResultBean> ctx, String uri,
				String localName, String qName, Attributes attributes) throws SAXException {
		}
	},
	statement {
		@Override
		public void startElement(Context<SQLXMLResultBean> ctx, String uri,
				String localName, String qName, Attributes attributes) throws SAXException {
			// A fresh entry and buffer for each statement keep text from an earlier statement out
			// of this one.
			SQLXMLBean current = new SQLXMLBean();
			StringBuilder b = new StringBuilder();
			ctx.getValue().setCurrentStatement(b);
			ctx.getValue().setCurrentContext(current);
			String id = attributes.getValue("id");
			String type = attributes.getValue("type");
			current.setId(id);
			current.setType(type);
		}

		@Override
		public void endElement(Context<SQLXMLResultBean> ctx, String uri,
				String localName, String qName) throws SAXException {
			StringBuilder b = ctx.getValue().getCurrentStatement();
			SQLXMLBean current = ctx.getValue().getCurrentContext();
			// The buffer holds every chunk appended by characters, so the text is complete only
			// here. The key is the id attribute, which SAX returns as null when it is absent.
			current.setStatement(b.toString());
			ctx.getValue().put(current.getId(),current);
		}

		@Override
		public void characters(Context<SQLXMLResultBean> ctx, char[] ch,
				int start, int length) throws SAXException {
			// SAX may split one run of text across several calls, so each chunk is appended rather
			// than set.
			String s = new String(ch,start,length);
			StringBuilder b = ctx.getValue().getCurrentStatement();
			b.append(s);
		}
	},
	invalid{
		@Override
		public void characters(Context<SQLXMLResultBean> ctx, char[] ch,
				int start, int length) throws SAXException {
		}

		@Override
		public void endElement(Context<SQLXMLResultBean> ctx, String uri,
				String localName, String qName) throws SAXException {
		}
		@Override
		public void startElement(Context<SQLXMLResultBean> ctx, String uri,
				String localName, String qName, Attributes attributes) throws SAXException {
		}
	};

	@Override
	public ScopeHandler<SQLXMLResultBean> changeScope(
			Stack<ScopeHandler<SQLXMLResultBean>> scopeStack, String qName) {
		// valueOf throws IllegalArgumentException for a name that matches no constant, and
		// NullPointerException for null.
		return valueOf(qName);
	}

	@Override
	public ScopeHandler<SQLXMLResultBean> defaultScope() {
		// Falls back to invalid, whose handlers discard every event.
		return invalid;
	}

}
