// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer;

public class Billboard extends InstallPiece {
    private String imagePath;
    private String imageName;

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public void setImageName(String imageName) { this.imageName = imageName; }
}
