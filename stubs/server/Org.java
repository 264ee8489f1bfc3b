/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Org: one node of the newsroom organisation tree (organisations and their departments). Field names
 * are ColumnsListBean's, the shape GetOrganizeList answers.
 */
package server;

public class Org {
    public String F_Id;
    public String F_ParentId;
    public String F_FullName;
    public int F_SortCode;

    public Org(String id, String parentId, String name, int sort) {
        this.F_Id = id;
        this.F_ParentId = parentId;
        this.F_FullName = name;
        this.F_SortCode = sort;
    }
}
