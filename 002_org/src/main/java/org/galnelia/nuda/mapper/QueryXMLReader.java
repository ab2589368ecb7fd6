/*
 * SAX handler that turns an XML query file into a list of QueryXMLBean statements and one
 * ConnectionBean. For every start and end tag, changeScope maps the element name to a scope held
 * in currentScope, and the handlers act on that scope. A statements element resets the list. A
 * statement element starts a bean from its id and type attributes and gathers its text as SQL, and
 * the bean is appended when its end tag arrives. A connection element sets the URL and each param
 * adds a property. Call read with a stream or file, then getResult and getConnectionInfo. The
 * ConnectionBean lives on in the instance across reads.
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

import org.galnelia.nuda.logger.CommonLogger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * クエリが記載されたXMLを読み取るためのハンドラ.
 */
public class QueryXMLReader extends DefaultHandler
{
	/**
	 * 変更されたスコープの種類をアップデート.
	 */
	public void changeScope(String qName)
	{
		// Any element name outside the four known ones yields SCOPE_INVALID, so its start, end and
		// text are ignored.
		if(QNAME_REPSERV_TASK.equals(qName))
		{
			currentScope = SCOPE_ROOT;
		}
		else if(QNAME_TASK_ELEMENT.equals(qName))
		{
			currentScope = SCOPE_STATEMENT;
		}
		else if(QNAME_CONNECTION.equals(qName))
		{
			currentScope = SCOPE_CONNECTION;
		}
		else if(QNAME_CONNECTION_PARAM.equals(qName))
		{
			currentScope = SCOPE_CONNECTION_PARAM;
		}
		else
		{
			currentScope = SCOPE_INVALID;
		}
	}

	/**
	 * 現在処理中のスコープ
	 */
	private int currentScope = SCOPE_INVALID;
/** スコープ種別:ROOT. */
	private static int SCOPE_ROOT = 1;
	/** スコープ種別:タスク. */
	private static int SCOPE_STATEMENT = 2;
	/** スコープ種別:接続情報. */
	private static int SCOPE_CONNECTION = 3;
	/** スコープ種別:接続パラメータ. */
	private static int SCOPE_CONNECTION_PARAM = 4;
	/** スコープ種別:無効. */
	private static int SCOPE_INVALID = -1;
	/**
	 * Element names compared with the qualified name exactly and case-sensitively.
	 */
	private static final String QNAME_REPSERV_TASK = "statements";
	private static final String QNAME_TASK_ELEMENT = "statement";
	private static final String QNAME_CONNECTION = "connection";
	/** QNAME_CONNECTION_PARAMデータベース接続情報. */
	private static final String QNAME_CONNECTION_PARAM = "param";
/** 処理結果. */
	private List<QueryXMLBean> resultList = new ArrayList<QueryXMLBean>();
	/** 現在の文脈(データ構造) */
	private QueryXMLBean context = null;
	/**
	 * データベースの接続情報.
	 */
	private ConnectionBean conBean = new ConnectionBean();

	/**
	 * Returns the live list held by the handler, which a later statements element replaces.
	 */
	public List<QueryXMLBean> getResult()
	{
		return resultList;
	}

	/**
	 * Returns the one ConnectionBean shared by all connection and param elements this handler has
	 * seen.
	 */
	public ConnectionBean getConnectionInfo()
	{
		return conBean;
	}
	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		changeScope(qName);
		if(currentScope == SCOPE_ROOT)
		{
			// Starting a fresh list here drops any statements collected before the root element.
			resultList = new ArrayList<QueryXMLBean>();
		}
		else if(currentScope == SCOPE_STATEMENT)
		{
			// Each statement element starts a new bean. A missing or empty type becomes OTHER, and
			// a missing id stays null.
			context = new QueryXMLBean();
			String id = attributes.getValue("id");
			String type = attributes.getValue("type");
			if(type == null || type.isEmpty())
			{
				type = "OTHER";
			}
			context.setId(id);
			context.setType(type);
		}
		else if(currentScope == SCOPE_CONNECTION)
		{
			String url = attributes.getValue("url");
			// Attributes.getValue returns null for an absent attribute, so a connection without
			// url sets url to null.
			conBean.url = url;
		}
		else if(currentScope == SCOPE_CONNECTION_PARAM)
		{
			String key = attributes.getValue("key");
			String value = attributes.getValue("value");
			// A repeated key replaces the earlier value in the Properties.
			conBean.prop.put(key, value);
		}
	}

	
	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		// The scope is recomputed from the closing tag, so only the end of a statement element
		// appends the current bean.
		changeScope(qName);
		if(currentScope == SCOPE_STATEMENT)
		{
			resultList.add(context);
		}
		// After any end tag no scope is active, so text between elements is not appended to a
		// statement.
		currentScope = SCOPE_INVALID;
	}

	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// SAX can split one text node into several calls, so each chunk is appended to the SQL
		// built so far.
		if(currentScope == SCOPE_STATEMENT)
		{
			String value = new String(ch, start, length);
			StringBuilder b = new StringBuilder();
			b.append(context.getSql()).append(value);
			context.setSql(b.toString());
		}
	}

	/**
	 * ストリームからSQLを読み込み.
	 * @param is ストリーム
	 */
	public void read(InputStream is)
	{
		try
		{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// 外部エンティティを解決しない
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser perser = factory.newSAXParser();
			try
			{
				// SAXParser.parse throws IllegalArgumentException for a null stream. It is turned
				// into an IOException, which the outer catch logs and rethrows as
				// IllegalArgumentException.
				perser.parse(is, this);
			}
			catch(IllegalArgumentException e)
			{
				throw new IOException("InputStream Is Null");
			}
		}
		catch (ParserConfigurationException e)
		{
			// With assertions disabled, a configuration failure returns normally without parsing
			// anything.
			assert false;
		}
		catch (SAXException e)
		{
			CommonLogger.getLoggerAdaptor().getLogger("QueryXMLReader").error("error(input:InputStream)", e);
			// Parse errors are logged and rethrown unchecked, so read declares no checked
			// exception.
			throw new IllegalArgumentException(e);
		}
		catch (IOException e)
		{
			CommonLogger.getLoggerAdaptor().getLogger("QueryXMLReader").error("error", e);
			throw new IllegalArgumentException(e);
		}
	}
	/**
	 * ファイルからSQLを読み込み.
	 * @param file ファイル
	 */
	public void read(File file)
	{
		try
		{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// 外部エンティティを解決しない
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser perser = factory.newSAXParser();
			// Parses like the stream variant, but a null file's IllegalArgumentException from
			// parse passes straight out without logging.
			perser.parse(file, this);
		}
		catch (ParserConfigurationException e)
		{
			assert false;
		}
		catch (SAXException e)
		{
			CommonLogger.getLoggerAdaptor().getLogger("QueryXMLReader").error("error(input:file)", e);
			throw new IllegalArgumentException(e);
		}
		catch (IOException e)
		{
			CommonLogger.getLoggerAdaptor().getLogger("QueryXMLReader").error("error", e);
			throw new IllegalArgumentException(e);
		}
	}
}
