/*
 * Reads interface-command.xml with the SQLInterfaceCommand scope into a result bean and prints
 * each parsed bean, as a standalone check of the XML mapping.
 */
package org.galnelia.nuda.mapper.helper.xml;

import org.galnelia.nuda.tools.xml.Context;
import org.galnelia.nuda.tools.xml.DefaultXMLReader;

public class TestMain {

    public static void main(String[] args) {
        Context<SQLInterfaceCommandResultBean> context = new Context<SQLInterfaceCommandResultBean>();
        context.setValue(new SQLInterfaceCommandResultBean());
        DefaultXMLReader<SQLInterfaceCommandResultBean> reader = new DefaultXMLReader<>(
                SQLXMLInterfaceCommandScope.SQLInterfaceCommand, context);

        reader.read("interface-command.xml");

        SQLInterfaceCommandResultBean bean = reader.getResult();
        // A null result skips the printing instead of failing in the loop.
        if ( bean != null ) {
            for (SQLInterfaceCommandXMLBean b : bean.beans) {
                System.out.println(b);
            }
        }

    }

}
