// Stand-in for the base sharks mod's ModelSharkMaso, shaped like ModelSharkBase.
package net.mcreator.doyoulikesharksuwu.client.model;

public class ModelSharkMaso extends ModelSharkBase {
}
