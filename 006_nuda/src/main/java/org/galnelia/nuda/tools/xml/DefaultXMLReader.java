/*
 * SAX handler that keeps a stack of scope handlers mirroring the open elements. Each start element
 * asks the current scope for the next one, pushes it and forwards the event; each end element pops
 * and forwards; text goes to the top scope. All handlers write into one shared Context, and
 * getResult() returns its value after a read.
 */
package org.galnelia.nuda.tools.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * スコープを切り替えながらXMLを読み込むSAXハンドラです。<br />
 * 要素の開始ごとに現在のスコープ(最初は初期スコープ)のchangeScopeで次のスコープを選び、
 * 選べない場合はdefaultScopeを用います。結果はコンテキストに蓄えられます。
 *
 * @param <V> result type
 */
public class DefaultXMLReader<V> extends DefaultHandler {

	private final ScopeHandler<V> initialScope;
	private final Context<V> ctx;
	private final Stack<ScopeHandler<V>> stack = new Stack<ScopeHandler<V>>();

	public DefaultXMLReader(ScopeHandler<V> initialScope, Context<V> ctx) {
		this.initialScope = initialScope;
		this.ctx = ctx;
	}

	private ScopeHandler<V> current() {
		// Outside any open element, such as before the root, the initial scope is current.
		return stack.isEmpty() ? initialScope : stack.peek();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		ScopeHandler<V> base = current();
		ScopeHandler<V> next;
		try {
			// changeScope also receives the stack. An IllegalArgumentException from it is treated
			// the same as returning null.
			next = base.changeScope(stack, qName);
		} catch (IllegalArgumentException e) {
			next = null;
		}
		if (next == null) {
			next = base.defaultScope();
		}
		// One push per start element keeps the stack aligned with the open elements, so the pop in
		// endElement returns the scope of the element that is closing.
		stack.push(next);
		next.startElement(ctx, uri, localName, qName, attributes);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		stack.pop().endElement(ctx, uri, localName, qName);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// Characters go to the scope of the innermost open element.
		current().characters(ctx, ch, start, length);
	}

	/**
	 * クラスパス上のリソースを読み込みます。
	 * @param resource リソース名
	 */
	public void read(String resource) {
		InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
		if (is == null) {
			throw new IllegalArgumentException("resource not found: " + resource);
		}
		try {
			read(is);
		} finally {
			try {
				// The stream is closed in finally even when parsing fails, and a failure to close
				// is ignored.
				is.close();
			} catch (IOException e) {
				// 読込済み
			}
		}
	}

	/**
	 * ストリームから読み込みます。
	 * @param is ストリーム
	 */
	public void read(InputStream is) {
		if (is == null) {
			throw new IllegalArgumentException("InputStream Is Null");
		}
		try {
			newParser().parse(is, this);
		} catch (SAXException e) {
			// Parse and I/O failures are rethrown unchecked as IllegalArgumentException with the
			// cause kept.
			throw new IllegalArgumentException(e);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * ファイルから読み込みます。
	 * @param file ファイル
	 */
	public void read(File file) {
		try {
			newParser().parse(file, this);
		} catch (SAXException e) {
			throw new IllegalArgumentException(e);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private SAXParser newParser() throws SAXException {
		// Clearing here drops any scopes left by an earlier parse that stopped midway, so each
		// read starts at the initial scope.
		stack.clear();
		try {
			return SAXParserFactory.newInstance().newSAXParser();
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	/**
	 * @return 読込結果
	 */
	public V getResult() {
		return ctx.getValue();
	}
}
