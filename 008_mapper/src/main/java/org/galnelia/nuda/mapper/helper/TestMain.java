/*
 * Loads the interface types listed in interface-command.xml, adds AcceptCommand, and builds one
 * dynamic proxy implementing all of them. It then calls getConnection and isUseManualTransaction
 * through casts of that same proxy object.
 */
package org.galnelia.nuda.mapper.helper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.helper.command.AcceptCommand;
import org.galnelia.nuda.mapper.helper.command.GetConnectionCommand;
import org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommand;
import org.galnelia.nuda.mapper.helper.xml.SQLInterfaceCommandResultBean;
import org.galnelia.nuda.mapper.helper.xml.SQLInterfaceCommandXMLBean;
import org.galnelia.nuda.mapper.helper.xml.SQLXMLInterfaceCommandScope;
import org.galnelia.nuda.tools.xml.Context;
import org.galnelia.nuda.tools.xml.DefaultXMLReader;

public class TestMain {


    public static void main(String[] args) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Every method called on the proxy below, through any of its interfaces, reaches this one
        // handler.
        SQLInterfaceCommandInvocationHandler handler = new SQLInterfaceCommandInvocationHandler(null);
        List<Class<?>> commandList = new ArrayList<>();

        Context<SQLInterfaceCommandResultBean> ctx = new Context<>();
        ctx.setValue(new SQLInterfaceCommandResultBean());
        DefaultXMLReader<SQLInterfaceCommandResultBean> reader = new DefaultXMLReader<>(SQLXMLInterfaceCommandScope.SQLInterfaceCommand, ctx);
        reader.read("interface-command.xml");
        SQLInterfaceCommandResultBean resultBean = reader.getResult();
        // A type name that cannot be loaded is printed and skipped, so the proxy is built from
        // whichever names did load.
        for ( SQLInterfaceCommandXMLBean xmlBean: resultBean.beans ) {
            try {
                Class<?> intf = Class.forName(xmlBean.type);
                commandList.add(intf);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        commandList.add(AcceptCommand.class);
        // Proxy.newProxyInstance throws IllegalArgumentException for non-interface types or
        // repeated interfaces, so the XML must list distinct interfaces and must not also name
        // AcceptCommand.
        Object proxy = Proxy.newProxyInstance(classLoader, commandList.toArray(new Class<?>[commandList.size()]), handler);
        // Each cast succeeds only if that interface is among the proxy's interfaces; otherwise it
        // throws ClassCastException.
        GetConnectionCommand getConnectionCommand = (GetConnectionCommand)proxy;
        getConnectionCommand.getConnection();
        UseManualTransactionCommand useManualTransactionCommand = (UseManualTransactionCommand)proxy;
        useManualTransactionCommand.isUseManualTransaction();
        AcceptCommand acceptCommand = (AcceptCommand)proxy;
    }

}
