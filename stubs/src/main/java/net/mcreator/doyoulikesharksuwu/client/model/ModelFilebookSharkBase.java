// Stand-in for the base sharks mod's ModelFilebookSharkBase, shaped like ModelSharkBase.
package net.mcreator.doyoulikesharksuwu.client.model;

public class ModelFilebookSharkBase extends ModelSharkBase {
}
