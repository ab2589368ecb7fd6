package org.galnelia.nuda.mapper;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.galnelia.nuda.mapper.annotation.JDBCQuery;
import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;
import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.DeleteEvent;
import org.galnelia.nuda.mapper.event.implementation.InsertEvent;
import org.galnelia.nuda.mapper.event.implementation.UpdateEvent;
import org.galnelia.nuda.mapper.helper.CommandDataPair;
import org.galnelia.nuda.mapper.helper.SQLInterfaceCommandInvocationHandler;
import org.galnelia.nuda.mapper.helper.command.AcceptCommand;
import org.galnelia.nuda.mapper.helper.xml.SQLInterfaceCommandResultBean;
import org.galnelia.nuda.mapper.helper.xml.SQLInterfaceCommandXMLBean;
import org.galnelia.nuda.mapper.helper.xml.SQLXMLInterfaceCommandScope;
import org.galnelia.nuda.tools.util.ReflectUtil;
import org.galnelia.nuda.tools.util.StringUtil;
import org.galnelia.nuda.tools.xml.Context;
import org.galnelia.nuda.tools.xml.DefaultXMLReader;
import org.slf4j.LoggerFactory;

/**
 * Proxy handler that runs SQL statements read from the XML file named by the interface's JDBCQuery
 * annotation. Each interface method is matched to the statement whose id equals the method name.
 * Methods of the command interfaces listed in interface-command.xml go to the command proxy instead.
 */
public class JDBCXMLInvocationHandler implements InvocationHandler{

	/** インタフェースでないクラスを渡された場合のメッセージ */
	private static final String NOT_INTERFACE = "unsupported class [{}]. class is not a interface";

	/** JDBCQueryアノテーションのないクラスを渡された場合のメッセージ(SQLInterfaceFactoryも使用します) */
	static final String NOT_ANNOTATED = "unsupported class [{}]. class is not supported annotation<org.galnelia.nuda.repserv.datastore.annotation.JDBCQuery>";

	private List<SQLInterfaceBean> queryBeans = new ArrayList<SQLInterfaceBean>();

	private SQLInterfaceConnection con = null;

	/** 自動コミットを使用するか */
	private boolean useAutoCommit = true;

	/** 明示的なトランザクション操作を使用するか */
	private boolean manualTransaction = false;

	/** SQLインタフェースコンテナ制御コマンドを受け付けるプロキシ */
	private Object commandProxy = null;

	/**
	 * Same as the form with a class loader: the XML file is found through the thread context class
	 * loader, auto-commit on, manual transaction off.
	 */
	public JDBCXMLInvocationHandler(Connection con, Class<?> handlerClass) throws Exception{
		this(con, handlerClass, Thread.currentThread().getContextClassLoader());
	}

	/**
	 * Manual transaction off; the XML file is found through the thread context class loader.
	 */
	public JDBCXMLInvocationHandler(Connection con, Class<?> handlerClass, boolean useAutoCommit) throws Exception{
		this(con, handlerClass, useAutoCommit, false);
	}

	/**
	 * The XML file is found through the thread context class loader.
	 */
	public JDBCXMLInvocationHandler(Connection con, Class<?> handlerClass, boolean useAutoCommit, boolean manualTransaction) throws Exception{
		initContainer(con, handlerClass, Thread.currentThread().getContextClassLoader(), useAutoCommit, manualTransaction, NOT_INTERFACE);
	}

	/**
	 * Auto-commit on, manual transaction off; the XML file is found through the given loader.
	 */
	public JDBCXMLInvocationHandler(Connection con, Class<?> handlerClass, ClassLoader loader) throws Exception{
		initContainer(con, handlerClass, loader, true, false, NOT_INTERFACE);
	}

	/**
	 * The XML file is found through the given loader. This form words the non-interface message
	 * without the space before the bracket.
	 */
	public JDBCXMLInvocationHandler(Connection con, Class<?> handlerClass, ClassLoader loader, boolean useAutoCommit, boolean manualTransaction) throws Exception{
		initContainer(con, handlerClass, loader, useAutoCommit, manualTransaction, "unsupported class[{}]. class is not a interface");
	}

	/**
	 * Checks, in this order, the connection, the class, that it is an interface and that it has
	 * JDBCQuery; each failure throws SQLMapperException. The connection is used through an
	 * SQLInterfaceConnection, which gets both flags as the command implementations set them. The
	 * stream is closed after reading.
	 */
	private void initContainer(Connection con, Class<?> handlerClass, ClassLoader loader, boolean useAutoCommit, boolean manualTransaction, String notInterfaceFormat) throws Exception{
		if(con == null){
			throw new SQLMapperException("JDBC-Connection is NULL");
		}
		if(handlerClass == null){
			throw new SQLMapperException("handler class is NULL");
		}

		if(!handlerClass.isInterface()){
			String message = StringUtil.format(notInterfaceFormat, handlerClass);
			throw new SQLMapperException(message);
		}

		if(handlerClass.isAnnotationPresent(JDBCQuery.class)){
			setConnection(con);
			this.con.setAutoCommit(useAutoCommit);
			this.useAutoCommit = useAutoCommit;
			this.manualTransaction = manualTransaction;
			this.con.setUseManualTransaction(manualTransaction);

			JDBCQuery query = handlerClass.getAnnotation(JDBCQuery.class);
			String xmlPath = query.sqlxml();

			QueryXMLReader reader = new QueryXMLReader();
			InputStream is = loader.getResourceAsStream(xmlPath);
			reader.read(is);

			List<QueryXMLBean> result = reader.getResult();
			is.close();

			for(QueryXMLBean xmlBean: result){
				SQLInterfaceBean inBean = convertSQLFromXML(xmlBean.getType(), xmlBean.getSql());
				inBean.id = xmlBean.getId();
				inBean.type = xmlBean.getType();
				this.queryBeans.add(inBean);
			}

			initSQLIFCtrlCommand();
		}else{
			String message = StringUtil.format(NOT_ANNOTATED, handlerClass);
			throw new SQLMapperException(message);
		}
	}

	/**
	 * Builds the command proxy as the command helper's sandbox does: the interfaces listed in
	 * interface-command.xml plus AcceptCommand, handled by an SQLInterfaceCommandInvocationHandler
	 * whose container is this handler. A listed class that fails to load is logged and left out.
	 */
	private void initSQLIFCtrlCommand(){
		SQLInterfaceCommandInvocationHandler handler = new SQLInterfaceCommandInvocationHandler(this);
		List<Class<?>> commandList = new ArrayList<Class<?>>();

		Context<SQLInterfaceCommandResultBean> ctx = new Context<SQLInterfaceCommandResultBean>();
		ctx.setValue(new SQLInterfaceCommandResultBean());
		DefaultXMLReader<SQLInterfaceCommandResultBean> reader = new DefaultXMLReader<SQLInterfaceCommandResultBean>(SQLXMLInterfaceCommandScope.SQLInterfaceCommand, ctx);
		reader.read("interface-command.xml");
		for(SQLInterfaceCommandXMLBean xmlBean: reader.getResult().beans){
			try{
				commandList.add(Class.forName(xmlBean.type));
			}catch(ClassNotFoundException e){
				LoggerFactory.getLogger("JDBCXMLInvocationHandler").error("\u30b3\u30de\u30f3\u30c9\u30af\u30e9\u30b9\u306e\u30ed\u30fc\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f", e);
			}
		}
		commandList.add(AcceptCommand.class);
		this.commandProxy = Proxy.newProxyInstance(AcceptCommand.class.getClassLoader(), commandList.toArray(new Class<?>[commandList.size()]), handler);
	}

	/**
	 * The SQLInterfaceConnection in use.
	 */
	public Connection getConnection(){
		return this.con;
	}

	/**
	 * An SQLInterfaceConnection is used as is, any other connection wrapped in one. Statements
	 * prepared on the previous connection are dropped.
	 */
	public void setConnection(Connection con){
		if(con instanceof SQLInterfaceConnection){
			this.con = (SQLInterfaceConnection)con;
		}else{
			this.con = new SQLInterfaceConnection(con);
		}
		this.prepareCache.clear();
	}

	public boolean isUseAutoCommit(){
		return this.useAutoCommit;
	}

	public void setUseAutoCommit(boolean useAutoCommit){
		this.useAutoCommit = useAutoCommit;
	}

	public boolean isManualTransaction(){
		return this.manualTransaction;
	}

	public void setManualTransaction(boolean manualTransaction){
		this.manualTransaction = manualTransaction;
	}

	/**
	 * Used only by main, which exercises convertSQLFromXML without a connection.
	 */
	private JDBCXMLInvocationHandler(){
	}

	public static void main(String[] args){
		StringBuilder b = new StringBuilder();
		b.append("\tINSERT INTO sandbox(").append("\n");
		b.append("\t\tsan_id, ").append("\n");
		b.append("\t\tsan_name, ").append("\n");
		b.append("\t\tsan_date").append("\n");
		b.append("\t) values(").append("\n");
		b.append("\t\t1 /* san_id */, ").append("\n");
		b.append("\t\t''/* san_name */, ").append("\n");
		b.append("\t\t'2013-07-04 00:00:00'/*san_date*/").append("\n");
		b.append("\t)").append("\n");

		JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler();
		SQLInterfaceBean bean = h.convertSQLFromXML("UPDATE", b.toString());
		System.out.println(bean);

		b = new StringBuilder();
		b.append("\tUPDATE sandbox SET").append("\n");
		b.append("\t\tsan_name = ''").append("\n");
		b.append("\tWHERE").append("\n");
		b.append("\t\tsan_id = 1/* san_id */").append("\n");

		bean = h.convertSQLFromXML("INSERT", b.toString());
		System.out.println(bean);

		b = new StringBuilder();
		b.append("\tDELETE FROM sandbox").append("\n");
		b.append("\tWHERE").append("\n");
		b.append("\t\tsan_id = 1/* san_id */").append("\n");

		bean = h.convertSQLFromXML("DELETE", b.toString());
		System.out.println(bean);

		b = new StringBuilder();
		b.append("\tINSERT INTO dai_data(").append("\n");
		b.append("\t\tseq, ").append("\n");
		b.append("\t\tan_date, ").append("\n");
		b.append("\t\tbig, ").append("\n");
		b.append("\t\treg, ").append("\n");
		b.append("\t\tgame, ").append("\n");
		b.append("\t\tprov, ").append("\n");
		b.append("\t\timagepath, ").append("\n");
		b.append("\t\tgraph_image_url").append("\n");
		b.append("\t) VALUES(").append("\n");
		b.append("\t\t1/* seq */, ").append("\n");
		b.append("\t\t'2013-07-04'/* an_date */, ").append("\n");
		b.append("\t\t1/* big */, ").append("\n");
		b.append("\t\t1/* reg */, ").append("\n");
		b.append("\t\t1/* game */, ").append("\n");
		b.append("\t\t1.0/* prov */, ").append("\n");
		b.append("\t\t''/* imagepath */, ").append("\n");
		b.append("\t\t''/* graph_image_url */").append("\n");
		b.append("\t)").append("\n");

		bean = h.convertSQLFromXML("INSERT", b.toString());
		System.out.println(bean);
	}

	private static final String QST = "?";
	private static final String SPACE = " ";
	public static final int FLAGS = Pattern.MULTILINE | Pattern.DOTALL;

	private static final String BLANK = "";
	// A value before the comment is a single-quoted literal, which may hold spaces, or one word.
	private static final String p1StrSub = "(like|=|>|<|<=|>=)\\s+?((?:'[^']*'|\\S+?)\\s*?/\\*.+?\\*/)";
	private static final Pattern P1 = Pattern.compile(p1StrSub, Pattern.CASE_INSENSITIVE);
	private static final String p2Str = "((?:'[^']*'|\\S+?)\\s*/\\*\\s*?(.+?)\\s*?\\*/)";
	private static final Pattern P2 = Pattern.compile(p2Str, FLAGS);

	/**
	 * For writes, the value before the comment must be a number or a single-quoted literal. P2INS
	 * group 3 then holds the property name.
	 */
	private static final String p1InsStr = "((\\d+|'.*?')\\s*?(/\\*.+?\\*/))";
	private static final Pattern P1INS = Pattern.compile(p1InsStr, FLAGS);
	private static final String p2InsStr = "((\\S+?\\s*|'[^']*')\\s*?/\\*\\s*?(.+?)\\s*?\\*/)";
	private static final Pattern P2INS = Pattern.compile(p2InsStr, FLAGS);

	// Replaces "value /* prop */" placeholders with "?" and maps each parameter index to its property name
	private SQLInterfaceBean convertSQLFromXML(String queryType, String queryStr){
		SQLInterfaceBean bean = new SQLInterfaceBean();
		if("SELECT".equals(queryType)){
			String source = queryStr;
			Matcher m = P1.matcher(source);

			String sql = BLANK;
			Map<Integer, String> matchMap = new HashMap<Integer, String>();
			int matchIndex = 0;

			while(m.find()){
				int startRegion = m.regionStart();
				int endRegion = m.regionEnd();
				Matcher subMatcher = m.region(startRegion, endRegion);
				subMatcher.usePattern(P2);

				while(subMatcher.find()){
					String matchResult = subMatcher.group(2);
					// The lazy \s*? lets the captured name keep a leading space, e.g. " san_id",
					// so spaces are stripped.
					matchMap.put(matchIndex + 1, matchResult.replace(SPACE, BLANK));
					String replacedSql = subMatcher.replaceFirst(QST);
					sql = replacedSql;
					subMatcher.reset(replacedSql);
					matchIndex++;
				}
			}

			// With no match, the text is kept as is and the map is empty rather than null.
			if(sql.isEmpty()){
				sql = queryStr;
			}

			bean.sqlStr = sql;
			bean.map = matchMap;
		}else if("INSERT".equals(queryType) || "UPDATE".equals(queryType) || "DELETE".equals(queryType)){
			String source = queryStr;
			Matcher m = P1INS.matcher(source);

			String sql = BLANK;
			Map<Integer, String> matchMap = new HashMap<Integer, String>();
			int matchIndex = 0;

			while(m.find()){
				int startRegion = m.regionStart();
				int endRegion = m.regionEnd();
				Matcher subMatcher = m.region(startRegion, endRegion);
				subMatcher.usePattern(P2INS);

				while(subMatcher.find()){
					String matchResult = subMatcher.group(3);
					matchMap.put(matchIndex + 1, matchResult.replace(SPACE, BLANK));
					String replacedSql = subMatcher.replaceFirst(QST);
					sql = replacedSql;
					subMatcher.reset(replacedSql);
					matchIndex++;
				}
			}

			if(sql.isEmpty()){
				sql = queryStr;
			}

			bean.sqlStr = sql;
			bean.map = matchMap;
		}else{
			bean.sqlStr = queryStr;
			bean.map = null;
		}

		return bean;
	}

	/**
	 * Binds each mapped index from a no-arg getter named after the property. getDeclaredMethod
	 * finds only getters declared on the parameter's own class. A null parameter binds nothing.
	 */
	private void initStatement(SQLInterfaceBean inBean, PreparedStatement pstmt, Object parameter) throws Exception{
		try{
			if(inBean.map != null){
				Set<Entry<Integer, String>> set = inBean.map.entrySet();
				for (Map.Entry<Integer, String> entry: set) {
					int index = entry.getKey();
					String propName = entry.getValue();

					if(parameter == null){
						continue;
					}
					Object target = parameter;
					String realMethodName = ReflectUtil.PREFIX.GETTER.camelCaseTo(propName);
					Method getterMethod = null;
					try {
						getterMethod = target.getClass().getDeclaredMethod(realMethodName);
					} catch (Exception e) {
						LoggerFactory.getLogger("JDBCHandler#initStatement").error("\u30e1\u30bd\u30c3\u304c\u3042\u308a\u307e\u305b\u3093", e);
						throw e;
					}
					Class<?> paramType = getterMethod.getReturnType();
					Object paramValue = getterMethod.invoke(target);
					// Return types are compared exactly. Boxed types, Timestamp and BigInteger
					// throw.
					if(paramType == int.class){
						pstmt.setInt(index, Integer.class.cast(paramValue));
					}else if(paramType == String.class){
						pstmt.setString(index, String.class.cast(paramValue));
					}else if(paramType == Date.class){
						Date d = Date.class.cast(paramValue);
						pstmt.setDate(index, d == null ? null : new java.sql.Date(d.getTime()));
					}else if(paramType == java.sql.Date.class){
						java.sql.Date d = java.sql.Date.class.cast(paramValue);
						pstmt.setDate(index, d);
					}else if(paramType == long.class){
						pstmt.setLong(index, Long.class.cast(paramValue));
					}else if(paramType == double.class){
						pstmt.setDouble(index, Double.class.cast(paramValue));
					}else if(paramType == BigInteger.class){
						throw new Exception("unsupported type BigInteger");
					}else if(paramType == BigDecimal.class){
						pstmt.setBigDecimal(index, BigDecimal.class.cast(paramValue));
					}else if(paramType == boolean.class){
						pstmt.setBoolean(index, Boolean.class.cast(paramValue));
					}else{
						throw new Exception(new StringBuilder("unsupported type ").append(paramType).toString());
					}
				}
			}
		}catch(Exception e){
			throw e;
		}
	}

	/**
	 * Cache of this handler's connection, keyed by SQL text. Closed entries are re-prepared.
	 * SELECTs and writes close their statement; other statement types leave it open for reuse.
	 */
	private Map<String, PreparedStatement> prepareCache = new HashMap<String, PreparedStatement>();

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String methodName = method.getName();

		// toString, equals and hashCode are handled locally, the latter two by the proxy's identity.
		// Methods that a command interface of the command proxy declares go to it; other calls are
		// looked up as statement ids and throw unless one matches.
		if(methodName.equals("toString")){
			return this.queryBeans.toString();
		}
		if(method.getDeclaringClass() == Object.class){
			return methodName.equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
		}

		if(((AcceptCommand)this.commandProxy).accept(method)){
			try{
				return method.invoke(this.commandProxy, args);
			}catch(InvocationTargetException e){
				throw e.getCause();
			}
		}

		LoggerFactory.getLogger("JDBCXMLInvocationHandler").debug("\u30af\u30a8\u30ea\u306e\u5b9f\u884c\u3092\u958b\u59cb\u3057\u307e\u3059: {}", methodName);
		SQLInterfaceBean inBean = null;

		for(SQLInterfaceBean aBean: this.queryBeans){
			if(methodName.equals(aBean.id)){
				inBean = aBean;
				break;
			}
		}
		if(inBean == null){
			throw new Exception("QueryInterface\u3092\u751f\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f");
		}

		String conditionedSQL = BLANK;

		if(args != null){
			if(args.length > 1){
				Object secondArg = args[1];
				// Only the second argument can carry a condition. Every "#@condition#" marker is
				// replaced, so each rendered condition becomes its own cache key. Placeholders
				// inside the condition are not in map and are not bound.
				if(secondArg instanceof QueryCondition){
					Pattern p = Pattern.compile("#@condition#");
					Matcher m = p.matcher(inBean.sqlStr);

					if(m.find()){
						QueryCondition condition = (QueryCondition)secondArg;
						String conditionStr = condition.renderCondition();
						conditionedSQL = inBean.sqlStr.replace("#@condition#", conditionStr);
						LoggerFactory.getLogger("JDBCXMLInvocationHandler").debug("SQL\u30b3\u30f3\u30c7\u30a3\u30b7\u30e7\u30f3\u3092\u8a2d\u5b9a\u3057\u307e\u3057\u305f\n{}", conditionedSQL);
					}
				}
			}
		}

		// With no condition, the stored SQL is run as is, including any marker left in it.
		if(conditionedSQL.isEmpty()){
			conditionedSQL = inBean.sqlStr;
		}

		PreparedStatement pstmt = null;

		if(prepareCache.containsKey(conditionedSQL)){
			pstmt = prepareCache.get(conditionedSQL);
			if(pstmt.isClosed()){
				pstmt = this.con.prepareStatement(conditionedSQL);
				prepareCache.put(conditionedSQL, pstmt);
			}
		}else{
			pstmt = this.con.prepareStatement(conditionedSQL);
			prepareCache.put(conditionedSQL, pstmt);
		}
		pstmt.clearParameters();

		LoggerFactory.getLogger("JDBCXMLInvocationHandler").debug("\u30af\u30a8\u30ea\u5b9f\u884c\n{}", inBean.sqlStr);

		if("SELECT".equals(inBean.type)){
			// Parameters come from the first argument only. Binding errors are logged and thrown.
			if(inBean.map != null && args != null){
				try {
					if(args.length != 0){
						if(args[0] != null){
							initStatement(inBean, pstmt, args[0]);
						}
					}
				} catch (Exception e) {
					LoggerFactory.getLogger("JDBCXMLInvocationHandler").error("error", e);
					throw e;
				}
			}
			//実行結果の返却値をセットするインスタンス
			Object queryResult = null;
			Class<?> returnClass = method.getReturnType();

			Class<?> returnType = null;
			if(returnClass.equals(java.util.List.class)){
				// The element type comes from the generic return type. A raw List return fails
				// this cast.
				ParameterizedType paramType = (ParameterizedType) method.getGenericReturnType();
				Type[] types = paramType.getActualTypeArguments();
				returnType = (Class<?>) types[0];
				if(returnType == null){
					throw new Exception("query SELECT unknown return type");
				}
				List result = new ArrayList();
				ResultSet rs = pstmt.executeQuery();
				while(rs.next()){
					Object row = DaoHelper.convertResult(rs, returnType);
					result.add(row);
				}
				try {
					rs.close();
					pstmt.close();
				} catch (Exception e) {
				}
				queryResult = result;
			}else{
				ResultSet rs = pstmt.executeQuery();
				Object firstRow = null;

				Class<?> wrapperType = null;
				Object errorResult = null;
				// Primitive return types are passed to convertResult as their wrapper classes.
				if(returnClass==Integer.TYPE) {
					wrapperType=Integer.class;
					errorResult=0;
				}
				else if(returnClass==Long.TYPE) {
					wrapperType=Long.class;
					errorResult=0;
				}
				else if(returnClass==Double.TYPE) {
					wrapperType=Double.class;
				}
				else if(returnClass==Boolean.TYPE) {
					wrapperType=Boolean.class;
				}
				else
					wrapperType=returnClass;

				// Zero rows throws. Rows after the first are ignored.
				if(rs.next()){
					firstRow = DaoHelper.convertResult(rs, wrapperType);
				}
				else{
					pstmt.close();
					throw new Exception(new StringBuilder("ResultSet\u306b\u3088\u3063\u30660\u884c\u304c\u8fd4\u5374\u3055\u308c\u305f\u305f\u3081\u3001\u5024\u306e\u8a2d\u5b9a\u306b\u5931\u6557\u3057\u307e\u3057\u305f(\u5024\u8a2d\u5b9a\u5bfe\u8c61\u30af\u30e9\u30b9:").append(
							returnClass.getCanonicalName()).append(")").toString());
				}
				try {
					rs.close();
					pstmt.close();
				} catch (Exception e) {
				}
				queryResult = firstRow;
			}

			return queryResult;
		}else if("INSERT".equals(inBean.type) || "UPDATE".equals(inBean.type) || "DELETE".equals(inBean.type)){
			pstmt.clearParameters();
			// Rows a failed call added to this cached statement are dropped.
			pstmt.clearBatch();
			Class<?>[] paramTypes = method.getParameterTypes();
			// The objects written, in argument order, for the event or the queued command.
			List<Object> objects = new ArrayList<Object>();
			// A List or array first argument becomes one batch with one entry per element. Any
			// other argument becomes a one-entry batch. With no parameters, the statement runs once
			// with nothing bound.
			if(paramTypes.length > 0){
				Class<?> paramType = paramTypes[0];

				if(List.class.equals(paramType)){
					Object param = args[0];
					List paramList = (List) param;
					Iterator iterator = paramList.iterator();
					while(iterator.hasNext()){
						Object o = iterator.next();
						objects.add(o);
						if(inBean.map != null){

							initStatement(inBean, pstmt, o);
							pstmt.addBatch();
							pstmt.clearParameters();
						}
					}
				}else if(paramType.isArray()){
					int length = Array.getLength(args[0]);
					for(int i = 0; i < length; i++){
						Object o = Array.get(args[0], i);
						objects.add(o);
						if(inBean.map != null){
							initStatement(inBean, pstmt, o);
							pstmt.addBatch();
							pstmt.clearParameters();
						}
					}
				}else{
					objects.add(args[0]);
					if(inBean.map != null){
						initStatement(inBean, pstmt, args[0]);
						pstmt.addBatch();
						pstmt.clearParameters();
					}
				}
			}else{
				pstmt.addBatch();
			}
			// With manual transaction on, the batch is left uncommitted and queued on the
			// connection as one command, even when empty; the connection reports the queue when it
			// commits or rolls back. Otherwise each call commits its own batch (unless auto-commit
			// is on) and broadcasts its event. An SQLException rolls back (unless auto-commit is
			// on) and is thrown.
			try {
				pstmt.executeBatch();
				if(this.manualTransaction){
					CommandDataPair pair = new CommandDataPair();
					pair.setSqlInterfaceBean(inBean);
					for(Object o: objects){
						pair.addData(o);
					}
					this.con.addCommand(pair);
				}else{
					if(!this.useAutoCommit){
						this.con.commit();
					}
					SQLInterfaceEventProcessor.newInstance().broadcast(createWriteEvent(inBean, objects));
				}
			} catch (SQLException e) {
				LoggerFactory.getLogger("JDBCXMLInvocationHandler").error("\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u66f8\u304d\u8fbc\u307f\u306b\u5931\u6557\u3057\u307e\u3057\u305f", e);
				if(!this.useAutoCommit){
					this.con.rollback();
				}
				throw e;
			} finally {
				pstmt.close();
			}
		} else{
			// Other statement types run once with no binding. Their statement stays open in the
			// cache. They follow the same commit and failure rules, without an event.
			try {
				pstmt.execute();
				if(!this.manualTransaction && !this.useAutoCommit){
					this.con.commit();
				}
			} catch (SQLException e) {
				LoggerFactory.getLogger("JDBCXMLInvocationHandler").error("\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u66f8\u304d\u8fbc\u307f\u306b\u5931\u6557\u3057\u307e\u3057\u305f", e);
				if(!this.useAutoCommit){
					this.con.rollback();
				}
				throw e;
			}
		}
		return null;
	}

	/**
	 * InsertEvent, UpdateEvent or DeleteEvent, after the statement's type, carrying the objects
	 * written and the statement.
	 */
	private SQLInterfaceEvent createWriteEvent(SQLInterfaceBean inBean, List<Object> objects){
		if("INSERT".equals(inBean.type)){
			InsertEvent event = new InsertEvent();
			event.setInsertedObjects(objects);
			event.setInterfaceBean(inBean);
			return event;
		}else if("UPDATE".equals(inBean.type)){
			UpdateEvent event = new UpdateEvent();
			event.setUpdatedObjects(objects);
			event.setInterfaceBean(inBean);
			return event;
		}
		DeleteEvent event = new DeleteEvent();
		event.setDeletedObjects(objects);
		event.setInterfaceBean(inBean);
		return event;
	}

}
