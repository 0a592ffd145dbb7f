/*
 * Stand-in for the host: a script implementing this is handed the matching host data.
 */
package de.janitza.pasw.scripting.gridvis.script.requestor;

public interface IProjectRequestor {

    void setProject(org.netbeans.api.project.Project project);
}
