/*
 * Stand-in for the spreadsheet library: conditional formats over a set of cell areas.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class FormatConditionCollection {

    final List<CellArea> m_Areas = new ArrayList<>();
    final List<FormatCondition> m_Conditions = new ArrayList<>();

    public int addArea(CellArea area) {
        m_Areas.add(area);
        return m_Areas.size() - 1;
    }

    /**
     * Any type is accepted, yet each condition carries a DataBar and is saved only as a data bar.
     */
    public int addCondition(int type) {
        m_Conditions.add(new FormatCondition(type));
        return m_Conditions.size() - 1;
    }

    public FormatCondition get(int index) {
        return m_Conditions.get(index);
    }

    public List<CellArea> getAreas() {
        return m_Areas;
    }

    public List<FormatCondition> getConditions() {
        return m_Conditions;
    }
}
