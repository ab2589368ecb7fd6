/*
 * Handles SAX events for a command-list XML document, with one enum constant per element name.
 * changeScope turns an element's qualified name into the constant of the same name, and any
 * unknown name falls back to invalid. Only the command constant does any work: on each start tag
 * it appends a new bean to the shared result returned by the context's getValue. The root and
 * invalid constants ignore every event, so text content and end tags never change the result.
 */
package org.galnelia.nuda.mapper.helper.xml;

import java.util.Stack;

import org.galnelia.nuda.tools.xml.Context;
import org.galnelia.nuda.tools.xml.ScopeHandler;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public enum SQLXMLInterfaceCommandScope implements ScopeHandler<SQLInterfaceCommandResultBean> {
	/**
	 * Root element: its events carry no data, so all three handlers are empty.
	 */
	SQLInterfaceCommand {

		@Override
		public void startElement(Context<SQLInterfaceCommandResultBean> ctx,
				String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
		}

		@Override
		public void endElement(Context<SQLInterfaceCommandResultBean> ctx,
				String uri, String localName, String qName) throws SAXException {
		}

		@Override
		public void characters(Context<SQLInterfaceCommandResultBean> ctx,
				char[] ch, int start, int length) throws SAXException {
		}
	},
	command {

		@Override
		public void startElement(Context<SQLInterfaceCommandResultBean> ctx,
				String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// A fresh bean per start tag, so two command elements with the same attributes still
			// give two list entries.
			SQLInterfaceCommandXMLBean bean = new SQLInterfaceCommandXMLBean();
			// Attributes.getValue returns null for an absent attribute, which overwrites the
			// bean's empty-string default.
			bean.type = attributes.getValue("type");
			bean.implementation = attributes.getValue("implementation");

			// The context must already hold a non-null result bean, or this append fails with a
			// NullPointerException.
			ctx.getValue().beans.add(bean);
		}

		@Override
		public void endElement(Context<SQLInterfaceCommandResultBean> ctx,
				String uri, String localName, String qName) throws SAXException {
		}

		@Override
		public void characters(Context<SQLInterfaceCommandResultBean> ctx,
				char[] ch, int start, int length) throws SAXException {
		}

	},
	/**
	 * Catch-all for any element name that is not a constant here, so unknown tags are skipped
	 * without error.
	 */
	invalid {

		@Override
		public void startElement(Context<SQLInterfaceCommandResultBean> ctx,
				String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
		}

		@Override
		public void endElement(Context<SQLInterfaceCommandResultBean> ctx,
				String uri, String localName, String qName) throws SAXException {
		}

		@Override
		public void characters(Context<SQLInterfaceCommandResultBean> ctx,
				char[] ch, int start, int length) throws SAXException {
		}

	};

	@Override
	public ScopeHandler<SQLInterfaceCommandResultBean> changeScope(
			Stack<ScopeHandler<SQLInterfaceCommandResultBean>> scopeStack,
			String qName) {
		// Starts as invalid so that a failed lookup still returns a usable handler.
		ScopeHandler<SQLInterfaceCommandResultBean> newScope = invalid;
		try {
			// valueOf is exact and case-sensitive: "command" maps to command, while "Command"
			// throws IllegalArgumentException and a null name throws NullPointerException; both
			// are caught and leave invalid.
			newScope = valueOf(qName);
		} catch (Exception e) {
		}
		return newScope;
	}

	@Override
	public ScopeHandler<SQLInterfaceCommandResultBean> defaultScope() {
		// An unknown default context is treated the same as an unknown element name.
		return invalid;
	}
}
