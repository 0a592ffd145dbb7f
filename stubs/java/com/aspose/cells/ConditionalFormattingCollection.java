/*
 * Stand-in for the spreadsheet library: the conditional formats of a worksheet.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class ConditionalFormattingCollection {

    final List<FormatConditionCollection> m_Items = new ArrayList<>();

    public int add() {
        m_Items.add(new FormatConditionCollection());
        return m_Items.size() - 1;
    }

    public FormatConditionCollection get(int index) {
        return m_Items.get(index);
    }

    public int getCount() {
        return m_Items.size();
    }
}
