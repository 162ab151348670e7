/*
 * Plain mutable holder whose public fields are filled directly before a game-log request; none of
 * them is checked here.
 */
package gamo.obf;

/**
 * Game-log input for InstallGameLog and OpenGameLog.
 */
public class GameLogParams {
    public String clientId, sdkVersion, deviceId, gameId, gameVersion, platform, deviceBrand, deviceModel, macAddress, nationalId, ip;
    public String userName, appToken, serverId, characterId, extraInfo;
}
