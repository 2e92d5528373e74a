// Stand-in for the base sharks mod's ModelSharkFBase, shaped like ModelSharkBase.
package net.mcreator.doyoulikesharksuwu.client.model;

public class ModelSharkFBase extends ModelSharkBase {
}
